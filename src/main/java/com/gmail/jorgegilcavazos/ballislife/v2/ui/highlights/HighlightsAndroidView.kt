/*
 * Builds the highlights screen from an inflated layout: a recycler view shows a fixed heading row
 * above a section of highlight rows, with a swipe-to-refresh layout and a progress bar around it.
 * Callers register callbacks through setters that fill nullable listener fields. The heading, the
 * rows, the scroll listener and the refresh layout reach those fields only through lambdas that
 * read them when an event fires. A listener can therefore be set before or after the rows exist,
 * and an event that arrives before any listener is set does nothing. Heading setters change one
 * property on the heading item and then ask for it to be redrawn, while updateHighlights replaces
 * the rows and restarts paging when the list is empty.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2DiscussViewBinding
import com.gmail.jorgegilcavazos.ballislife.features.common.EndlessRecyclerViewScrollListener
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.item.HeadingItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.item.HighlightItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Highlight
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

/**
 * Callback shapes the view exposes: row callbacks receive the Highlight of the row that was
 * tapped, and the paginator receives the page and item count from the scroll listener.
 */
typealias TabSelectionChangeListener = (HighlightsTab) -> Unit
typealias SavedLockedClickListener = () -> Unit
typealias SortClickListener = () -> Unit
typealias SortLockedClickListener = () -> Unit
typealias PaginatorListener = (page: Int, totalItemsCount: Int) -> Unit
typealias VideoClickListener = (Highlight) -> Unit
typealias SavedChangeListener = (Highlight) -> Unit
typealias ShareClickListener = (Highlight) -> Unit
typealias CommentClickListener = (Highlight) -> Unit
typealias OnRefreshListener = () -> Unit

class HighlightsAndroidView(
        inflater: LayoutInflater,
        parent: ViewGroup?
) : HighlightsView {

  private val bindings: V2DiscussViewBinding =
      V2DiscussViewBinding.bind(inflater.inflate(R.layout.v2_highlights_view, parent, false))

  /**
   * All listener fields start null and are read with ?.invoke when an event fires, so replacing
   * one later takes effect at once, even for rows that were already built.
   */
  private var savedChangeListener: SavedChangeListener? = null
  private var shareClickListener: ShareClickListener? = null
  private var commentClickListener: CommentClickListener? = null
  private var tabSelectionChangeListener: TabSelectionChangeListener? = null
  private var savedTabLockedClickListener: SavedLockedClickListener? = null
  private var sortClickListener: SortClickListener? = null
  private var sortLockedClickListener: SortLockedClickListener? = null
  private var paginatorListener: PaginatorListener? = null
  private var videoClickListener: VideoClickListener? = null
  private var onRefreshListener: OnRefreshListener? = null

  /**
   * The heading can be built here, before any listener is set, because its callbacks forward to
   * the fields above rather than capturing listener values.
   */
  private val headingItem: HeadingItem = HeadingItem(
      onTabSelectionChangeListener = { tab ->  tabSelectionChangeListener?.invoke(tab) },
      onSortClickListener =  { sortClickListener?.invoke() },
      onSortLockedClickListener = { sortLockedClickListener?.invoke() },
      onSavedTabLockedClickListener = { savedTabLockedClickListener?.invoke() }
  )

  /**
   * This is assigned in init because it needs the layout manager created there.
   */
  private val scrollListener: EndlessRecyclerViewScrollListener

  /**
   * Holds only highlight rows and is replaced as a whole by updateHighlights, while the heading
   * section before it never changes.
   */
  private val videosSection = Section()

  init {
    // The scroll listener and the recycler view share the same layout manager.
    val manager = LinearLayoutManager(context)
    scrollListener = object : EndlessRecyclerViewScrollListener(manager) {
      override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        // The page number and item count come from the endless-scroll listener and are passed on
        // unchanged.
        paginatorListener?.invoke(page, totalItemsCount)
      }
    }
    bindings.recyclerView.apply {
      layoutManager = manager
      adapter = GroupAdapter<GroupieViewHolder>().apply {
        // The heading section is added first, so it stays the top row whatever videosSection
        // contains.
        addAll(listOf(
            Section(listOf(
                headingItem
            )),
            videosSection
        ))
      }
      addOnScrollListener(scrollListener)
    }
    bindings.swipeRefreshLayout.setOnRefreshListener { onRefreshListener?.invoke() }
  }

  override fun getRootView(): View = bindings.root

  /**
   * Each heading setter writes one property and then calls notifyChanged so the adapter rebinds
   * the heading row. Without that call, the new value would only appear the next time the row is
   * bound.
   */
  override fun setSavedTabLocked(locked: Boolean) {
    headingItem.savedTabLocked = locked
    headingItem.notifyChanged()
  }

  override fun setSortingLocked(locked: Boolean) {
    headingItem.sortingLocked = locked
    headingItem.notifyChanged()
  }

  override fun setSortingVisible(visible: Boolean) {
    headingItem.sortingVisible = visible
    headingItem.notifyChanged()
  }

  override fun setOnCommentClickListener(listener: CommentClickListener) {
    commentClickListener = listener
  }

  override fun setOnLoadMoreListener(listener: PaginatorListener) {
    paginatorListener = listener
  }

  override fun setOnRefreshListener(listener: OnRefreshListener) {
    onRefreshListener = listener
  }

  override fun setOnSavedChangeListener(listener: SavedChangeListener) {
    savedChangeListener = listener
  }

  override fun setOnSavedLockedClickListener(listener: SavedLockedClickListener) {
    savedTabLockedClickListener = listener
  }

  override fun setOnShareClickListener(listener: ShareClickListener) {
    shareClickListener = listener
  }

  override fun setOnSortClickListener(listener: SortClickListener) {
    sortClickListener = listener
  }

  override fun setOnSortingLockedClickListener(listener: SortLockedClickListener) {
    sortLockedClickListener = listener
  }

  override fun setOnTabSelectionChangeListener(listener: TabSelectionChangeListener) {
    tabSelectionChangeListener = listener
  }

  override fun setOnVideoClickListener(listener: VideoClickListener) {
    videoClickListener = listener
  }

  override fun setProgressBarVisibility(visible: Boolean) {
    // GONE is used rather than INVISIBLE, so the hidden bar takes up no layout space.
    bindings.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
  }

  override fun setRefreshing(refreshing: Boolean) {
    bindings.swipeRefreshLayout.isRefreshing = refreshing
  }

  override fun setSorting(sorting: Sorting) {
    headingItem.sorting = sorting
    headingItem.notifyChanged()
  }

  override fun updateHighlights(list: List<Highlight>) {
    // An empty list resets the scroll listener's paging state, so paging starts over on the next
    // list instead of continuing from the old one.
    if (list.isEmpty()) {
      scrollListener.resetState()
    }

    // Groupie's Section.update diffs the new items against the current ones. Each new row forwards
    // its clicks to the listener fields as they are when the click happens.
    videosSection.update(list.map {
      HighlightItem(
          highlight = it,
          onClickedListener = { videoClickListener?.invoke(it) },
          onSaveButtonClickedListener = { savedChangeListener?.invoke(it) },
          onShareButtonClickedListener = { shareClickListener?.invoke(it) },
          onCommentButtonClickedListener = { commentClickListener?.invoke(it) }
      )
    })
  }
}
