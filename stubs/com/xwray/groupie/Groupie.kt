// Stand-in for the Groupie library (com.xwray.groupie, not served): groups of items shown by one
// RecyclerView adapter, with the members the app calls.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicLong

interface GroupDataObserver {
  fun onItemRangeChanged(group: Group, positionStart: Int, itemCount: Int)
  fun onItemRangeInserted(group: Group, positionStart: Int, itemCount: Int)
  fun onItemRangeRemoved(group: Group, positionStart: Int, itemCount: Int)
  fun onItemMoved(group: Group, fromPosition: Int, toPosition: Int)
}

interface Group {
  val itemCount: Int
  fun getItem(position: Int): Item<*>
  fun registerGroupDataObserver(observer: GroupDataObserver)
  fun unregisterGroupDataObserver(observer: GroupDataObserver)
}

open class GroupieViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
  val root: View get() = itemView
}

abstract class Item<VH : GroupieViewHolder> : Group {
  private var observer: GroupDataObserver? = null
  open val id: Long = ids.decrementAndGet()

  abstract fun getLayout(): Int

  abstract fun bind(viewHolder: VH, position: Int)

  @Suppress("UNCHECKED_CAST")
  open fun createViewHolder(itemView: View): VH = GroupieViewHolder(itemView) as VH

  open fun isSameAs(other: Item<*>): Boolean = getLayout() == other.getLayout() && id == other.id

  open fun hasSameContentAs(other: Item<*>): Boolean = this == other

  fun notifyChanged() {
    observer?.onItemRangeChanged(this, 0, 1)
  }

  override val itemCount: Int get() = 1

  override fun getItem(position: Int): Item<*> {
    if (position != 0) throw IndexOutOfBoundsException("Item has one row, asked $position")
    return this
  }

  override fun registerGroupDataObserver(observer: GroupDataObserver) {
    this.observer = observer
  }

  override fun unregisterGroupDataObserver(observer: GroupDataObserver) {
    if (this.observer === observer) this.observer = null
  }

  private companion object {
    val ids = AtomicLong(0)
  }
}

/** Flat view of child groups: a row's position is the sum of the rows of the groups before it. */
private class Children(private val owner: Any, private val observer: GroupDataObserver) {
  val groups = mutableListOf<Group>()

  val itemCount: Int get() = groups.sumOf { it.itemCount }

  fun getItem(position: Int): Item<*> {
    var start = 0
    for (group in groups) {
      if (position < start + group.itemCount) return group.getItem(position - start)
      start += group.itemCount
    }
    throw IndexOutOfBoundsException("Position $position, count $itemCount in $owner")
  }

  fun offsetOf(group: Group): Int {
    var start = 0
    for (g in groups) {
      if (g === group) return start
      start += g.itemCount
    }
    throw IllegalStateException("$group is not a child of $owner")
  }

  fun addAll(newGroups: Collection<Group>) {
    groups.addAll(newGroups)
    newGroups.forEach { it.registerGroupDataObserver(observer) }
  }

  fun clear() {
    groups.forEach { it.unregisterGroupDataObserver(observer) }
    groups.clear()
  }
}

open class Section() : Group, GroupDataObserver {
  private var observer: GroupDataObserver? = null
  private val children = Children(this, this)

  constructor(groups: Collection<Group>) : this() {
    children.addAll(groups)
  }

  override val itemCount: Int get() = children.itemCount

  override fun getItem(position: Int): Item<*> = children.getItem(position)

  fun add(group: Group) {
    val start = itemCount
    children.addAll(listOf(group))
    if (group.itemCount > 0) observer?.onItemRangeInserted(this, start, group.itemCount)
  }

  fun addAll(groups: Collection<Group>) {
    val start = itemCount
    children.addAll(groups)
    if (itemCount > start) observer?.onItemRangeInserted(this, start, itemCount - start)
  }

  fun clear() {
    val count = itemCount
    children.clear()
    if (count > 0) observer?.onItemRangeRemoved(this, 0, count)
  }

  /** Replaces the children, telling the adapter only the rows that were added, removed, moved or changed. */
  fun update(newGroups: Collection<Group>) {
    val oldItems = (0 until itemCount).map { getItem(it) }
    val newItems = newGroups.flatMap { g -> (0 until g.itemCount).map { g.getItem(it) } }
    val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
      override fun getOldListSize() = oldItems.size
      override fun getNewListSize() = newItems.size
      override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
        newItems[newPosition].isSameAs(oldItems[oldPosition])
      override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
        newItems[newPosition].hasSameContentAs(oldItems[oldPosition])
    })
    children.clear()
    children.addAll(newGroups)
    diff.dispatchUpdatesTo(object : ListUpdateCallback {
      override fun onInserted(position: Int, count: Int) {
        observer?.onItemRangeInserted(this@Section, position, count)
      }
      override fun onRemoved(position: Int, count: Int) {
        observer?.onItemRangeRemoved(this@Section, position, count)
      }
      override fun onMoved(fromPosition: Int, toPosition: Int) {
        observer?.onItemMoved(this@Section, fromPosition, toPosition)
      }
      override fun onChanged(position: Int, count: Int, payload: Any?) {
        // The payload is dropped here; Groupie asks items for a change payload and passes it on to
        // the adapter.
        observer?.onItemRangeChanged(this@Section, position, count)
      }
    })
  }

  override fun registerGroupDataObserver(observer: GroupDataObserver) {
    this.observer = observer
  }

  override fun unregisterGroupDataObserver(observer: GroupDataObserver) {
    if (this.observer === observer) this.observer = null
  }

  override fun onItemRangeChanged(group: Group, positionStart: Int, itemCount: Int) {
    observer?.onItemRangeChanged(this, children.offsetOf(group) + positionStart, itemCount)
  }

  override fun onItemRangeInserted(group: Group, positionStart: Int, itemCount: Int) {
    observer?.onItemRangeInserted(this, children.offsetOf(group) + positionStart, itemCount)
  }

  override fun onItemRangeRemoved(group: Group, positionStart: Int, itemCount: Int) {
    observer?.onItemRangeRemoved(this, children.offsetOf(group) + positionStart, itemCount)
  }

  override fun onItemMoved(group: Group, fromPosition: Int, toPosition: Int) {
    val offset = children.offsetOf(group)
    observer?.onItemMoved(this, offset + fromPosition, offset + toPosition)
  }
}

open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>(), GroupDataObserver {
  private val children = Children(this, this)
  private var lastItemForViewType: Item<*>? = null

  fun add(group: Group) = addAll(listOf(group))

  fun addAll(groups: Collection<Group>) {
    val start = itemCount
    children.addAll(groups)
    if (itemCount > start) notifyItemRangeInserted(start, itemCount - start)
  }

  fun clear() {
    children.clear()
    notifyDataSetChanged()
  }

  fun getItem(position: Int): Item<*> = children.getItem(position)

  override fun getItemCount(): Int = children.itemCount

  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    lastItemForViewType = item
    return item.getLayout()
  }

  @Suppress("UNCHECKED_CAST")
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
    val item = lastItemForViewType?.takeIf { it.getLayout() == viewType }
      ?: (0 until itemCount).map { getItem(it) }.first { it.getLayout() == viewType }
    val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
    return item.createViewHolder(view) as VH
  }

  /**
   * Binds with no payloads or click listeners, and nothing unbinds on recycle; Groupie's adapter
   * passes both and calls Item.unbind from onViewRecycled.
   */
  @Suppress("UNCHECKED_CAST")
  override fun onBindViewHolder(holder: VH, position: Int) {
    (getItem(position) as Item<VH>).bind(holder, position)
  }

  override fun onItemRangeChanged(group: Group, positionStart: Int, itemCount: Int) {
    notifyItemRangeChanged(children.offsetOf(group) + positionStart, itemCount)
  }

  override fun onItemRangeInserted(group: Group, positionStart: Int, itemCount: Int) {
    notifyItemRangeInserted(children.offsetOf(group) + positionStart, itemCount)
  }

  override fun onItemRangeRemoved(group: Group, positionStart: Int, itemCount: Int) {
    notifyItemRangeRemoved(children.offsetOf(group) + positionStart, itemCount)
  }

  override fun onItemMoved(group: Group, fromPosition: Int, toPosition: Int) {
    val offset = children.offsetOf(group)
    notifyItemMoved(offset + fromPosition, offset + toPosition)
  }
}
