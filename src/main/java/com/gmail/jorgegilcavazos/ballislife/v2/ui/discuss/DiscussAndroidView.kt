/*
 * Builds the discuss screen as one RecyclerView whose adapter stacks three Groupie sections in
 * order: a heading item, the pinned classics and the submission list. The presenter pushes data
 * through the setters. These either swap section contents or change heading fields and call
 * notifyChanged. The presenter also registers callbacks through the listener setters. Events from
 * items and widgets flow the other way: each item gets a small lambda that reads the current
 * listener field when it fires, so listeners can be set or replaced after items exist, and a null
 * listener turns the event into a no-op.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gmail.jorgegilcavazos.ballislife.databinding.V2DiscussViewBinding
import com.gmail.jorgegilcavazos.ballislife.features.common.EndlessRecyclerViewScrollListener
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.item.HeadingItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.item.PinnedClassicsItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.item.SubmissionItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.PinnedClassicInstance
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.SubmissionPreview
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Subreddit
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.TimePeriod
import net.zenvora.jraw.models.VoteDirection

class DiscussAndroidView(
  inflater: LayoutInflater,
  parent: ViewGroup?
) : DiscussView {
  /**
   * Inflated with attachToParent false, so the returned root is not yet added to parent; the
   * caller places getRootView() in the hierarchy.
   */
  private val bindings = V2DiscussViewBinding.inflate(inflater, parent, false)
  /**
   * Filled or cleared by setPinnedClassics, and it holds at most one PinnedClassicsItem.
   */
  private val pinnedClassicsSection = Section()
  /**
   * Replaced as a whole on every setSubmissions call, with one SubmissionItem per submission.
   */
  private val postsSection = Section()
  /**
   * The single heading item stays in a field so the setters below can change its fields and
   * refresh it in place.
   */
  private val headingItem: HeadingItem
  /**
   * Kept as a field so setSubmissions can reset its state.
   */
  private val scrollListener: EndlessRecyclerViewScrollListener

  private var onAccountDotClickListener: (() -> Unit)? = null
  private var onBookmarkChangeListener: ((String, Boolean) -> Unit)? = null
  private var onCreateClickListener: (() -> Unit)? = null
  private var onMediaClickListener: ((SubmissionPreview) -> Unit)? = null
  private var onMoreClickListener: ((SubmissionPreview) -> Unit)? = null
  /**
   * Receives the page number and total item count reported by the scroll listener's onLoadMore.
   */
  private var paginatorListener: ((Int, Int) -> Unit)? = null
  private var onPreviewClickListener: ((SubmissionPreview) -> Unit)? = null
  private var onRefreshListener: (() -> Unit)? = null
  private var onShareClickListener: ((SubmissionPreview) -> Unit)? = null
  private var onSortClickListener: (() -> Unit)? = null
  private var onSubredditSelectorClickListener: (() -> Unit)? = null
  private var onVoteChangeListener: ((String, VoteDirection) -> Unit)? = null

  override fun getRootView(): View = bindings.root

  init {
    // Holds only the heading item; it is added first so the heading stays above the pinned
    // classics and the posts.
    val section = Section()
    val adapter = GroupAdapter<GroupieViewHolder>().apply {
      addAll(listOf(
        section,
        pinnedClassicsSection,
        postsSection
      ))
    }

    // Each lambda reads the listener field when invoked instead of capturing its value now, which
    // would be null because no setter can have run yet.
    headingItem = HeadingItem(
      onSubredditSelectorClickListener = { onSubredditSelectorClickListener?.invoke() },
      onSortClickListener = { onSortClickListener?.invoke() },
      onCreateClickListener = { onCreateClickListener?.invoke() },
      onAccountDotClickListener = { onAccountDotClickListener?.invoke() }
    )

    // The same manager is handed to both the RecyclerView and the scroll listener, so the listener
    // sees the list's real layout.
    val linearLayoutManager = LinearLayoutManager(context)
    scrollListener =
      object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
          paginatorListener?.invoke(page, totalItemsCount)
        }
      }
    bindings.recyclerView.apply {
      layoutManager = linearLayoutManager
      this.adapter = adapter
      addOnScrollListener(scrollListener)
    }
    bindings.swipeRefreshLayout.setOnRefreshListener {
      onRefreshListener?.invoke()
    }
    section.update(listOf(headingItem))
  }

  override fun setOnAccountDotClickListener(onAccountDotClickListener: (() -> Unit)?) {
    this.onAccountDotClickListener = onAccountDotClickListener
  }

  override fun setOnBookmarkChangeListener(onBookmarkChangeListener: ((String, Boolean) -> Unit)?) {
    this.onBookmarkChangeListener = onBookmarkChangeListener
  }

  override fun setOnCreateClickListener(onCreateClickListener: (() -> Unit)?) {
    this.onCreateClickListener = onCreateClickListener
  }

  override fun setOnLoadMoreListener(paginatorListener: ((Int, Int) -> Unit)?) {
    this.paginatorListener = paginatorListener
  }

  override fun setOnMediaClickListener(onMediaClickListener: ((SubmissionPreview) -> Unit)?) {
    this.onMediaClickListener = onMediaClickListener
  }

  override fun setOnMoreClickListener(onMoreClickListener: ((SubmissionPreview) -> Unit)?) {
    this.onMoreClickListener = onMoreClickListener
  }

  override fun setOnPreviewClickListener(onPreviewClickListener: ((SubmissionPreview) -> Unit)?) {
    this.onPreviewClickListener = onPreviewClickListener
  }

  override fun setOnRefreshListener(onRefreshListener: (() -> Unit)?) {
    this.onRefreshListener = onRefreshListener
  }

  override fun setOnShareClickListener(onShareClickListener: ((SubmissionPreview) -> Unit)?) {
    this.onShareClickListener = onShareClickListener
  }

  override fun setOnSortClickListener(onSortClickListener: (() -> Unit)?) {
    this.onSortClickListener = onSortClickListener
  }

  override fun setOnSubredditSelectorClickListener(onSubredditSelectorClickListener: (() -> Unit)?) {
    this.onSubredditSelectorClickListener = onSubredditSelectorClickListener
  }

  override fun setOnVoteChangeListener(onVoteChangeListener: ((String, VoteDirection) -> Unit)?) {
    this.onVoteChangeListener = onVoteChangeListener
  }

  override fun setSorting(sorting: SubredditSort) {
    // Heading setters change the shared item and then call notifyChanged so the adapter rebinds
    // it; without that call the new value would not appear.
    headingItem.sorting = sorting
    headingItem.notifyChanged()
  }

  override fun setTimePeriod(timePeriod: TimePeriod) {
    headingItem.timePeriod = timePeriod
    headingItem.notifyChanged()
  }

  override fun setSubreddit(subreddit: Subreddit) {
    headingItem.subreddit = subreddit
    headingItem.notifyChanged()
  }

  override fun setPinnedClassics(classics: List<PinnedClassicInstance>) {
    // Only the first two entries are used. Three classics give one item showing classics[0] and
    // classics[1], a single classic leaves the second slot null, and an empty list clears the
    // section.
    if (classics.isNotEmpty()) {
      pinnedClassicsSection.update(listOf(
        PinnedClassicsItem(
          pinnedClassicInstance = PinnedClassicInstance(
            classics.first().pinnedClassic,
            classics.first().comments,
            classics.first().preview
          ),
          secondPinnedClassicInstance = if (classics.size > 1) {
            PinnedClassicInstance(classics[1].pinnedClassic, classics[1].comments, classics[1].preview)
          } else null,
          onPreviewClick = { onPreviewClickListener?.invoke(it) }
        )
      ))
    } else {
      pinnedClassicsSection.clear()
    }
  }

  override fun setSubmissions(submissions: List<SubmissionPreview>) {
    // An empty list resets the endless scroll listener's state before the posts section is
    // emptied, so its page counting starts over for the next results.
    if (submissions.isEmpty()) {
      scrollListener.resetState()
    }

    // Vote and bookmark callbacks pass on the id and value supplied by the item, while the other
    // callbacks forward the captured submission.
    postsSection.update(submissions.map { submission ->
      SubmissionItem(
        preview = submission,
        onPreviewClick = { onPreviewClickListener?.invoke(submission) },
        onMediaClick = { onMediaClickListener?.invoke(submission) },
        onVoteChange = { id, dir -> onVoteChangeListener?.invoke(id, dir) },
        onBookmarkChange = { id, saved -> onBookmarkChangeListener?.invoke(id, saved) },
        onShareClick = { onShareClickListener?.invoke(submission) },
        onMoreClick = { onMoreClickListener?.invoke(submission) },
        isSaved = submission.saved,
        currentVote = submission.vote
      )
    })
  }

  override fun setUserName(userName: String?) {
    headingItem.userName = userName
    headingItem.notifyChanged()
  }

  override fun setSubredditFans(subredditFans: Int) {
    headingItem.subredditFans = subredditFans
    headingItem.notifyChanged()
  }

  override fun setRefreshing(refreshing: Boolean) {
    bindings.swipeRefreshLayout.isRefreshing = refreshing
  }

  override fun setProgressBarVisibility(visible: Boolean) {
    // GONE rather than INVISIBLE, so the hidden bar takes up no layout space.
    bindings.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
  }
}
