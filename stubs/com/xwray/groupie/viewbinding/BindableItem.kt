// Stand-in for Groupie's viewbinding artifact (com.xwray.groupie.viewbinding, not served): an item
// bound through a ViewBinding made once per row view.
package com.xwray.groupie.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item

open class GroupieViewHolder<T : ViewBinding>(val binding: T) :
  com.xwray.groupie.GroupieViewHolder(binding.root)

abstract class BindableItem<T : ViewBinding> : Item<GroupieViewHolder<T>>() {
  abstract fun initializeViewBinding(view: View): T

  abstract fun bind(viewBinding: T, position: Int)

  override fun createViewHolder(itemView: View): GroupieViewHolder<T> =
    GroupieViewHolder(initializeViewBinding(itemView))

  override fun bind(viewHolder: GroupieViewHolder<T>, position: Int) {
    bind(viewHolder.binding, position)
  }
}
