/*
 * Draws one nested comment and routes its taps. bind rebuilds the depth edges and fills in the
 * author, time, score and body. It then picks a team flair image or a bracketed flair text and
 * tints the vote and save buttons from the state given at construction. Finally it wires the
 * buttons to the optional action listener. State is fixed per instance, so a change of vote, save
 * or open actions needs a new item.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post.item

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2GamePostCommentItemViewBinding
import com.gmail.jorgegilcavazos.ballislife.util.BodyRenderer
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.util.findTeamFromFlairText
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.SharedClickListener
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.NestedComment
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.zenvora.jraw.models.VoteDirection

/** A comment of a thread, indented by its depth, with its vote, save, reply and more actions. */
class CommentItem(
    val comment: NestedComment,
    val showActions: Boolean,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    onCommentActionClickListener: OnCommentActionClickListener?,
    val voteDirection: VoteDirection,
    isSaved: Boolean,
    val fontSize: Int,
    val showArrowToLeft: Boolean,
) : BindableItem<V2GamePostCommentItemViewBinding>() {

    /**
     * Callbacks supplied by the owning list; the item reports which comment and what change, and
     * applies none of the changes itself.
     */
    interface OnCommentActionClickListener {
        fun onReply(nestedComment: NestedComment)
        fun onSaveChange(nestedComment: NestedComment, shouldSave: Boolean)
        fun onVote(nestedComment: NestedComment, direction: VoteDirection)
        fun onMore(nestedComment: NestedComment)
    }

    val actionListener: OnCommentActionClickListener? = onCommentActionClickListener
    val saved: Boolean = isSaved

    override fun getLayout(): Int = R.layout.v2_game_post_comment_item_view

    override fun initializeViewBinding(view: View): V2GamePostCommentItemViewBinding =
        V2GamePostCommentItemViewBinding.bind(view)

    override fun bind(viewBinding: V2GamePostCommentItemViewBinding, position: Int) {
        val context = viewBinding.root.context
        // Views are recycled, so edges left from a previously bound comment must be removed first.
        // Example: depth 2 adds two divider-colored strips, and depth 0 adds none.
        viewBinding.nestedEdges.removeAllViews()
        repeat(comment.depth) {
            viewBinding.nestedEdges.addView(View(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    context.resources.getDimensionPixelSize(R.dimen.v2_nested_edge_width),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(ContextCompat.getColor(context, R.color.v2Divider))
            })
        }

        viewBinding.userNameText.text = comment.author
        viewBinding.createdAtText.text = DateUtils.getRelativeTimeSpanString(comment.createdAt)
        viewBinding.scoreText.text = comment.score.toString()
        // bodyHtml is used when present; otherwise body goes through renderSnuDownBody.
        if (comment.bodyHtml != null) {
            BodyRenderer.renderHtmlBody(context, viewBinding.commentTextContainer, comment.bodyHtml, fontSize)
        } else {
            BodyRenderer.renderSnuDownBody(context, viewBinding.commentTextContainer, comment.body, fontSize)
        }

        // A result of 0 means no team matched. Then the image hides and, if flair text exists, the
        // text shows in brackets instead, so the two are never visible together.
        val flairImageRes = findTeamFromFlairText(comment.flairText)
        viewBinding.flairImage.isVisible = flairImageRes != 0
        viewBinding.flairImage.setImageResource(flairImageRes)
        viewBinding.userFlairText.isVisible = flairImageRes == 0 && comment.flairText != null
        viewBinding.userFlairText.text = "[${comment.flairText}]"

        // The active tint marks the current vote direction and a saved comment; every other button
        // gets the icon color.
        val active = ContextCompat.getColor(context, R.color.v2ColorAccent)
        val inactive = ContextCompat.getColor(context, R.color.v2Icon)
        viewBinding.upvoteBtn.setColorFilter(if (voteDirection == VoteDirection.UP) active else inactive)
        viewBinding.downvoteBtn.setColorFilter(if (voteDirection == VoteDirection.DOWN) active else inactive)
        viewBinding.saveBtn.setColorFilter(if (saved) active else inactive)

        viewBinding.actions.isVisible = showActions
        viewBinding.root.setOnClickListener { onClick() }
        // Returning true consumes the long press so it does not also fire a click.
        viewBinding.root.setOnLongClickListener { onLongClick(); true }
        viewBinding.replyBtn.setOnClickListener { actionListener?.onReply(comment) }
        viewBinding.saveBtn.setOnClickListener(SharedClickListener(this))
        // Tapping the current direction again sends NONE to clear the vote. Example: with UP set,
        // upvote sends NONE and downvote sends DOWN.
        viewBinding.upvoteBtn.setOnClickListener {
            actionListener?.onVote(comment, if (voteDirection == VoteDirection.UP) VoteDirection.NONE else VoteDirection.UP)
        }
        viewBinding.downvoteBtn.setOnClickListener {
            actionListener?.onVote(comment, if (voteDirection == VoteDirection.DOWN) VoteDirection.NONE else VoteDirection.DOWN)
        }
        viewBinding.moreBtn.setOnClickListener { actionListener?.onMore(comment) }
    }

    /**
     * Listeners and showArrowToLeft are left out, so items that differ only there count as equal
     * and are not rebound.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is CommentItem && comment == other.comment && showActions == other.showActions &&
            voteDirection == other.voteDirection && saved == other.saved && fontSize == other.fontSize

    /**
     * Identity is the comment id, so the adapter updates a changed comment in place.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is CommentItem && comment.id == other.comment.id
}
