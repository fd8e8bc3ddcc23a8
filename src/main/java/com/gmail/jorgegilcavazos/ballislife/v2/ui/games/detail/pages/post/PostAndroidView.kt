/*
 * Renders the post page: a swipe-to-refresh list whose GroupAdapter holds a one-item reply bar
 * section above the comment section, plus a progress bar and at most one snackbar. Comments are
 * stored and redrawn as CommentItems after each update, each action toggle and each new action
 * listener. Only one comment shows its action row at a time, tracked by id. Click and account
 * callbacks go through lambdas that read the current fields, so they can be set after
 * construction.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post.item.CommentItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post.item.PostReplyItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.NestedComment
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

/** The post-game thread: the reply bar over the thread's comments. */
class PostAndroidView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    private val fontSize: Int
) : PostView {

    private val root: View = inflater.inflate(R.layout.v2_game_post_view, container, false)
    private val swipeRefreshLayout: SwipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout)
    private val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    private val progressBar: ProgressBar = root.findViewById(R.id.progressBar)

    private val replyBarSection = Section()
    private val commentsSection = Section()
    private var onPostReplyClick: () -> Unit = {}
    private var onAccountClick: () -> Unit = {}
    /**
     * The lambdas read the listener fields at click time, so later setter calls take effect
     * without rebuilding the item.
     */
    private val postReplyItem = PostReplyItem({ onAccountClick() }, { onPostReplyClick() })
    private var actionListener: CommentItem.OnCommentActionClickListener? = null
    private var comments = listOf<NestedComment>()
    /**
     * Id of the comment whose actions are shown, or null for none; it is kept by id, so it still
     * applies after a new comments list arrives.
     */
    private var commentShowingActions: String? = null
    private var snackbar: Snackbar? = null

    init {
        recyclerView.layoutManager = LinearLayoutManager(root.context)
        recyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply {
            addAll(listOf(replyBarSection, commentsSection))
        }
        replyBarSection.add(postReplyItem)
    }

    override fun getRootView(): View = root

    override fun updateComments(comments: List<NestedComment>) {
        this.comments = comments
        showComments()
    }

    private fun showComments() {
        // A tap and a long press both toggle the action row. On the open comment they close it; on
        // another comment they move the open row there. Example: if A is open, tapping B sets B
        // and redraws with only B's actions shown.
        commentsSection.update(comments.map { comment ->
            val toggleActions = {
                commentShowingActions = if (commentShowingActions == comment.id) null else comment.id
                showComments()
            }
            // actionListener is captured when each item is built, which is why setting a new
            // listener calls showComments.
            CommentItem(
                comment = comment,
                showActions = comment.id == commentShowingActions,
                onClick = toggleActions,
                onLongClick = toggleActions,
                onCommentActionClickListener = actionListener,
                voteDirection = comment.vote,
                isSaved = comment.saved,
                fontSize = fontSize,
                showArrowToLeft = false,
            )
        })
    }

    override fun setRefreshing(refreshing: Boolean) {
        swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun setLoadingIndicatorVisibility(visible: Boolean) {
        progressBar.isVisible = visible
    }

    override fun updateReplyBar(replyBarTitle: String?) {
        // The item keeps the title and notifyChanged rebinds it; a null title is passed through as
        // is.
        postReplyItem.loggedInUser = replyBarTitle
        postReplyItem.notifyChanged()
    }

    override fun setReplyBarVisibility(visible: Boolean) {
        // Adds the item only when the section is empty, so repeated true calls keep a single bar.
        // init already added it, so the bar starts visible.
        if (visible && replyBarSection.itemCount == 0) {
            replyBarSection.add(postReplyItem)
        } else if (!visible) {
            replyBarSection.clear()
        }
    }

    override fun setOnPostReplyClickListener(onCommentClick: () -> Unit) {
        onPostReplyClick = onCommentClick
    }

    override fun setOnCommentActionClickListener(listener: CommentItem.OnCommentActionClickListener) {
        actionListener = listener
        showComments()
    }

    override fun setOnRefreshListener(onRefresh: () -> Unit) {
        swipeRefreshLayout.setOnRefreshListener { onRefresh() }
    }

    override fun setOnAccountClickListener(onAccountClick: () -> Unit) {
        this.onAccountClick = onAccountClick
    }

    override fun showSnackbar(
        text: String,
        actionText: String,
        isIndefinite: Boolean,
        onClick: (Unit) -> Unit
    ) {
        // Dismissing the previous snackbar first keeps at most one on screen.
        snackbar?.dismiss()
        snackbar = Snackbar.make(
            root, text, if (isIndefinite) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG
        ).setAction(actionText) { onClick(Unit) }.also { it.show() }
    }

    override fun dismissSnackbar() {
        snackbar?.dismiss()
        snackbar = null
    }
}
