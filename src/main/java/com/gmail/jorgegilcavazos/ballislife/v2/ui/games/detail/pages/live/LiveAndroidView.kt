/*
 * Renders the live page from a layout holding a list, a progress bar and a no-thread text. A
 * GroupAdapter holds refreshSection above commentsSection. Every updateComments call or focus
 * change rebuilds all comment items from the stored list. Focus lives in focusedComment; each
 * change is drawn first and then reported through the focused or unfocused listener. Listeners
 * start as no-ops, so events that arrive before the owner sets them are dropped.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.item.SharedClickListener3
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.item.CommentItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.item.TapRefreshItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.LiveComment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

/**
 * The live thread: the tap-to-refresh row over the newest comments. Tapping a comment focuses it
 * (to reply to it) and dims the others; tapping it again or the page ends the focus.
 */
class LiveAndroidView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    private val fontSize: Int
) : LiveView {

    private val root: View = inflater.inflate(R.layout.v2_game_live_view, container, false)
    private val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    private val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    private val noThreadText: TextView = root.findViewById(R.id.noThreadText)

    private val refreshSection = Section()
    private val commentsSection = Section()
    /**
     * Last list passed to updateComments, kept so that a focus change can redraw without new data.
     */
    private var comments = listOf<LiveComment>()
    private var focusedComment: LiveComment? = null

    /**
     * These listeners are read at call time through the lambdas given to tapRefreshItem and to the
     * comment items, so setting one later needs no rebuild of those items.
     */
    private var onRefreshClickListener: () -> Unit = {}
    private var autoRefreshClickListener: () -> Unit = {}
    private var onCommentFocusedListener: (LiveComment) -> Unit = {}
    private var onCommentUnfocusedListener: () -> Unit = {}

    private val tapRefreshItem = TapRefreshItem(
        { onRefreshClickListener() },
        { autoRefreshClickListener() },
    )

    init {
        recyclerView.layoutManager = LinearLayoutManager(root.context)
        recyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply {
            // Section order fixes screen order: the refresh row is always above the comments.
            addAll(listOf(refreshSection, commentsSection))
        }
        root.setOnClickListener(SharedClickListener3(this))
    }

    override fun getRootView(): View = root

    override fun updateComments(comments: List<LiveComment>) {
        this.comments = comments
        showComments()
    }

    private fun showComments() {
        // Snapshot of the focus, used for the highlight flags. The click handler below reads
        // focusedComment again at tap time, so it acts on the current focus even on an item built
        // earlier.
        val focused = focusedComment
        // Example: with comments A, B and C and B focused, B is highlighted and A and C are
        // occluded. With no focus, no comment is highlighted or occluded.
        commentsSection.update(comments.map { comment ->
            CommentItem(
                comment,
                isHighlighted = comment.id == focused?.id,
                isOccluded = focused != null && comment.id != focused.id,
                fontSize = fontSize,
                onClickListener = {
                    if (comment.id == focusedComment?.id) {
                        // A tap on the focused comment ends the focus. A tap on another comment
                        // moves the focus there, and no unfocus event fires in between.
                        unSetFocusOnCommentReply()
                    } else {
                        setFocusOnComment(comment)
                    }
                },
            )
        })
    }

    override fun setLoadingIndicatorVisibility(visible: Boolean) {
        progressBar.isVisible = visible
    }

    override fun setTapToRefreshVisibility(visible: Boolean) {
        // Adds the item only when the section is empty, so repeated true calls never stack a
        // second copy; false clears whatever is there.
        if (visible && refreshSection.itemCount == 0) {
            refreshSection.add(tapRefreshItem)
        } else if (!visible) {
            refreshSection.clear()
        }
    }

    override fun setNoThreadTextVisibility(visible: Boolean) {
        noThreadText.isVisible = visible
    }

    override fun setRefreshing(refreshing: Boolean) {
        // notifyChanged makes the adapter rebind the same item so the new loading flag shows.
        tapRefreshItem.isLoading = refreshing
        tapRefreshItem.notifyChanged()
    }

    override fun setFocusOnComment(comment: LiveComment) {
        focusedComment = comment
        showComments()
        onCommentFocusedListener(comment)
    }

    override fun unSetFocusOnCommentReply() {
        // Without this guard, an unfocus request with nothing focused would still redraw the list
        // and fire the unfocused listener.
        if (focusedComment == null) return
        focusedComment = null
        showComments()
        onCommentUnfocusedListener()
    }

    override fun setOnRefreshClickListener(listener: () -> Unit) {
        onRefreshClickListener = listener
    }

    override fun setAutoRefreshClickListener(listener: () -> Unit) {
        autoRefreshClickListener = listener
    }

    override fun setOnCommentFocusedListener(listener: (LiveComment) -> Unit) {
        onCommentFocusedListener = listener
    }

    override fun setOnCommentUnfocusedListener(listener: () -> Unit) {
        onCommentUnfocusedListener = listener
    }
}
