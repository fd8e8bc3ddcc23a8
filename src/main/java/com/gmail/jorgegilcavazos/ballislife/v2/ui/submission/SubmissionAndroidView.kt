/*
 * Builds the submission screen from an inflated layout and shows the post header, a loading row
 * and the comments in one recycler list made of three ordered sections. Most listener setters only
 * store a callback, and the header item's lambdas read those fields when an event fires, so a
 * listener set after the header is built still applies. Comment items instead receive the action
 * listener that is current when they are built. Collapse state and the one comment showing actions
 * are kept here, keyed by fullname, and every change rebuilds the comment section from the stored
 * list. setSorting has an effect only after setSubmissionPreview has created the header.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.GoPremiumAdCtaViewBinding
import com.gmail.jorgegilcavazos.ballislife.databinding.V2ProfileViewBinding
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post.item.CommentItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.getAdSize
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.NestedComment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.SubmissionPreview
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.item.ProgressBarItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.item.SubmissionPreviewItem
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import net.zenvora.jraw.models.CommentSort
import net.zenvora.jraw.models.VoteDirection

import androidx.viewbinding.ViewBindings

class SubmissionAndroidView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    private val fontSize: Int,
) : SubmissionView {

    /**
     * Assembled in init from views looked up by id; each setter below reaches its view through it.
     */
    private val bindings: V2ProfileViewBinding
    /**
     * The sections are added to the adapter in this order, so the header always sits above the
     * loading row, which sits above the comments.
     */
    private val headerSection = Section()
    private val progressBarSection = Section()
    private val commentsSection = Section()
    /**
     * Flat list from the last setComments call; rows hidden under a collapsed ancestor stay here
     * and are only filtered out when items are built, and parent lookups search this list by
     * fullname.
     */
    private val comments = mutableListOf<NestedComment>()
    /**
     * Collapse flag per comment fullname, where a missing entry means expanded. setComments does
     * not clear it, so a reloaded list with the same fullnames keeps its collapsed rows.
     */
    private val commentCollapseMap = mutableMapOf<String, Boolean>()

    /**
     * Fullname of the one comment whose actions are open, or null when none is; holding a single
     * value means at most one comment can show actions.
     */
    private var commentShowingActions: String? = null
    /**
     * Kept so setSorting can update the header in place and so a rebuilt header can carry over the
     * previous sort.
     */
    private var submissionPreviewItem: SubmissionPreviewItem? = null
    private var onBackButtonClickListener: (() -> Unit)? = null
    private var onRefreshListener: (() -> Unit)? = null
    private var onAccountClickListener: (() -> Unit)? = null
    private var onPostReplyClickListener: (() -> Unit)? = null
    private var onSortClickListener: (() -> Unit)? = null
    private var onCommentActionClickListener: CommentItem.OnCommentActionClickListener? = null
    private var onMediaClickListener: ((SubmissionPreview) -> Unit)? = null
    private var onVoteChangeListener: ((VoteDirection) -> Unit)? = null
    private var onShareClickListener: ((SubmissionPreview) -> Unit)? = null
    private var onBookmarkChangeListener: ((Boolean) -> Unit)? = null

    init {
        // Not attached here; the container is only used to give the root layout params that fit
        // it.
        val view = inflater.inflate(R.layout.v2_submission_view, container, false)

        // Looks up a child of the inflated layout, failing with the resource name when it is missing.
        fun findRequiredView(id: Int): View =
            ViewBindings.findChildViewById<View>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val adContainer = findRequiredView(R.id.ad_container) as FrameLayout
        val adaptiveBanner = findRequiredView(R.id.adaptive_banner) as FrameLayout
        val goPremiumCtaContainer = GoPremiumAdCtaViewBinding.bind(findRequiredView(R.id.go_premium_cta_container))
        val progressBar = findRequiredView(R.id.progress_bar) as ProgressBar
        val recyclerView = findRequiredView(R.id.recycler_view) as RecyclerView
        val swipeRefreshLayout = findRequiredView(R.id.swipe_refresh_layout) as SwipeRefreshLayout
        bindings = V2ProfileViewBinding(
            view as ConstraintLayout,
            adContainer,
            adaptiveBanner,
            goPremiumCtaContainer,
            progressBar,
            recyclerView,
            swipeRefreshLayout,
            1,
        )

        // The adapter is only reachable through the recycler view afterwards; all later content
        // changes go through the three sections.
        GroupAdapter<GroupieViewHolder>().run {
            addAll(listOf(headerSection, progressBarSection, commentsSection))
            bindings.recyclerView.layoutManager = LinearLayoutManager(context)
            bindings.recyclerView.adapter = this
        }

        // The field is read when the swipe happens, so setOnRefreshListener works at any time, and
        // null makes swipes do nothing.
        bindings.swipeRefreshLayout.setOnRefreshListener { onRefreshListener?.invoke() }
    }

    /**
     * Creates a fresh banner sized for the display on each call and empties the holder first, so
     * repeated calls leave only one ad view in it.
     */
    override fun loadAd(adRequest: AdRequest, adListener: AdListener, display: Display) {
        val adView = AdView(context)
        adView.adUnitId = adView.context.getString(R.string.submission_ad_banner_id)
        adView.adSize = display.getAdSize(adView.context)
        adView.adListener = adListener
        bindings.adaptiveBanner.removeAllViews()
        bindings.adaptiveBanner.addView(adView)
        adView.loadAd(adRequest)
    }

    /**
     * Rebuilds every visible comment item from the stored list and hands them to the section in
     * one update. Example: with A, its child B and B's child C, collapsing A drops B and C, while
     * A stays listed so it can be expanded again.
     */
    private fun reLayoutComments() {
        comments
            .filterNot { it.isAncestorCollapsed() }
            .map { comment ->
                CommentItem(
                    comment = comment,
                    showActions = comment.fullname == commentShowingActions,
                    onClick = {
                        commentCollapseMap[comment.fullname] =
                            !(commentCollapseMap[comment.fullname] ?: false)

                        if (comment.children > 0) {
                            // Only a comment with children needs a rebuild, since collapsing a
                            // leaf hides no rows; the leaf's flag is still toggled and kept.
                            reLayoutComments()
                        }
                    },
                    onLongClick = {
                        commentShowingActions =
                            if (commentShowingActions == comment.fullname) {
                                // Long-pressing the comment that already shows actions closes
                                // them.
                                null
                            } else {
                                // Any other comment takes over, which also closes the previous one
                                // because only one fullname is kept.
                                comment.fullname
                            }

                        reLayoutComments()
                    },
                    onCommentActionClickListener = onCommentActionClickListener,
                    voteDirection = comment.vote,
                    isSaved = comment.saved,
                    fontSize = fontSize,
                    showArrowToLeft = true,
                )
            }
            .let { commentsSection.update(it) }
    }

    // A comment is hidden when its parent or any further ancestor is collapsed.
    private fun NestedComment.isAncestorCollapsed(): Boolean {
        // Walks up one level per call through parentFullName, checking the parent first and then
        // its ancestors; when the parent is not in the list, as for a top-level comment, the walk
        // ends with false. Each level scans the whole list, so a comment at depth d costs about d
        // scans.
        return if (commentCollapseMap[parentFullName] == true) {
            true
        } else {
            comments
                .firstOrNull { it.fullname == parentFullName }
                ?.isAncestorCollapsed()
                ?: false
        }
    }

    override fun getRootView(): View {
        return bindings.root
    }

    override fun setAdContainerVisibility(visible: Boolean) {
        // Covers the whole ad area, while setAdVisibility below toggles only the banner holder
        // inside the bindings.
        bindings.adContainer.isVisible = visible
    }

    override fun setAdVisibility(visible: Boolean) {
        bindings.adaptiveBanner.isVisible = visible
    }

    override fun setCommentLoadingIndicatorVisibility(visible: Boolean) {
        if (visible) {
            // Replaces the section content with a single item, so calling this twice with true
            // still shows one loading row.
            progressBarSection.update(listOf(ProgressBarItem()))
        } else {
            progressBarSection.clear()
        }
    }

    override fun setComments(comments: List<NestedComment>) {
        // Replaces the list rather than appending to it; collapse and action state keyed by
        // fullname survive the swap.
        this.comments.clear()
        this.comments.addAll(comments)

        reLayoutComments()
    }

    override fun setGoPremiumBannerClickListener(listener: () -> Unit) {
        bindings.goPremiumCtaContainer.root.setOnClickListener { listener.invoke() }
    }

    override fun setGoPremiumBannerVisibility(visible: Boolean) {
        bindings.goPremiumCtaContainer.root.isVisible = visible
    }

    override fun setOnAccountClickListener(listener: (() -> Unit)?) {
        // The setters from here on store the callback; lambdas built in setSubmissionPreview read
        // these fields at event time, so the header needs no rebuild.
        onAccountClickListener = listener
    }

    override fun setOnBackButtonClickListener(listener: (() -> Unit)?) {
        onBackButtonClickListener = listener
    }

    override fun setOnBookmarkChangeListener(listener: ((Boolean) -> Unit)?) {
        onBookmarkChangeListener = listener
    }

    override fun setOnCommentActionClickListener(listener: CommentItem.OnCommentActionClickListener?) {
        // This listener is passed into comment items when they are built, so existing rows pick up
        // a new one only on the next rebuild, for example from setComments.
        onCommentActionClickListener = listener
    }

    override fun setOnMediaClickListener(listener: ((SubmissionPreview) -> Unit)?) {
        onMediaClickListener = listener
    }

    override fun setOnPostReplyClickListener(listener: (() -> Unit)?) {
        onPostReplyClickListener = listener
    }

    override fun setOnRefreshListener(listener: (() -> Unit)?) {
        onRefreshListener = listener
    }

    override fun setOnShareClickListener(listener: ((SubmissionPreview) -> Unit)?) {
        onShareClickListener = listener
    }

    override fun setOnSortClickListener(listener: (() -> Unit)?) {
        onSortClickListener = listener
    }

    override fun setOnVoteChangeListener(listener: ((VoteDirection) -> Unit)?) {
        onVoteChangeListener = listener
    }

    override fun setRefreshing(refreshing: Boolean) {
        bindings.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun setSorting(sorting: CommentSort) {
        // Does nothing before setSubmissionPreview has created the header, and a sort passed
        // before then is not remembered.
        submissionPreviewItem?.let {
            it.sorting = sorting
            // Asks the adapter to rebind only this header row with the new sort.
            it.notifyChanged()
        }
    }

    override fun setSubmissionLoadingIndicatorVisibility(visible: Boolean) {
        // Separate from the comment loading row, which lives inside the list as its own section.
        bindings.progressBar.isVisible = visible
    }

    override fun setSubmissionPreview(submission: SubmissionPreview, loggedInUser: String?) {
        // Each call builds a new header whose callbacks defer to the listener fields. The apply
        // block runs before the assignment, so submissionPreviewItem there still refers to the
        // previous header, and its sort is copied into the new one.
        submissionPreviewItem = SubmissionPreviewItem(
            submission = submission,
            onMediaClickListener = { onMediaClickListener?.invoke(submission) },
            onVoteListener = { onVoteChangeListener?.invoke(it) },
            onBookmarkChangeListener = { onBookmarkChangeListener?.invoke(it) },
            onShareClickListener = { onShareClickListener?.invoke(submission) },
            onBackButtonClickListener = { onBackButtonClickListener?.invoke() },
            onAccountClickListener = { onAccountClickListener?.invoke() },
            onPostReplyClickListener = { onPostReplyClickListener?.invoke() },
            onSortClickListener = { onSortClickListener?.invoke() },
            saved = submission.saved,
            vote = submission.vote,
            loggedInUser = loggedInUser,
        ).apply { submissionPreviewItem?.let { this.sorting = it.sorting } }
        // The field was assigned just above, so the non-null assertion holds; update swaps out any
        // earlier header.
        headerSection.update(listOf(submissionPreviewItem!!))
    }
}
