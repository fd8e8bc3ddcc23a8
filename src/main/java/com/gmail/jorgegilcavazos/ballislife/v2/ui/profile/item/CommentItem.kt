/*
 * Shows one comment preview as a Groupie row. bind fills in the author, score, relative date,
 * rendered body and flair, and passes row taps to the supplied callback. isSameAs matches rows by
 * comment id, while hasSameContentAs compares the whole comment value. This lets the list diff
 * keep a row and rebind it when only its content changed.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.item

import android.view.View

import androidx.core.view.isVisible

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2ProfileCommentItemBinding
import com.gmail.jorgegilcavazos.ballislife.util.DateFormatUtil
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.util.findTeamFromFlairText
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.ContributionPreview
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import com.gmail.jorgegilcavazos.ballislife.util.BodyRenderer

class CommentItem(
    val comment: ContributionPreview.CommentPreview,
    val onClickListener: () -> Unit,
    val fontSize: Int,
) : BindableItem<V2ProfileCommentItemBinding>() {
    override fun bind(viewBinding: V2ProfileCommentItemBinding, position: Int) {
        val context = viewBinding.root.context

        viewBinding.userNameText.text = comment.author
        viewBinding.scoreText.text = context.getString(R.string.v2_game_post_comment_score, comment.score)
        viewBinding.createdAtText.text = DateFormatUtil.formatRedditDate(comment.createdAt)

        // The HTML body is used when present, and the raw body is the fallback. Both render into
        // commentTextContainer at the given fontSize.
        if (comment.bodyHtml != null) {
            BodyRenderer.renderHtmlBody(
                viewBinding.root.context,
                viewBinding.commentTextContainer,
                comment.bodyHtml,
                fontSize
            )
        } else {
            BodyRenderer.renderSnuDownBody(
                viewBinding.root.context,
                viewBinding.commentTextContainer,
                comment.body,
                fontSize
            )
        }

        // A zero resource id means no team matched the flair, which hides the image and leaves
        // room for the text flair below.
        val flairResourceId = findTeamFromFlairText(comment.flairText)
        viewBinding.flairImage.isVisible = flairResourceId != 0
        viewBinding.flairImage.setImageResource(flairResourceId)

        // Text flair shows only when no team logo matched and a flair string exists. The bracketed
        // text is assigned every time, and visibility alone decides whether it appears.
        val showText = flairResourceId == 0 && comment.flairText != null
        viewBinding.userFlairText.isVisible = showText
        viewBinding.userFlairText.text = "[${comment.flairText}]"

        viewBinding.root.setOnClickListener {
            onClickListener()
        }
    }

    override fun getLayout() = R.layout.v2_profile_comment_item

    override fun initializeViewBinding(view: View) = V2ProfileCommentItemBinding.bind(view)

    override fun hasSameContentAs(other: Item<*>) =
        if (other is CommentItem) {
            comment == other.comment
        } else {
            this == other
        }

    override fun isSameAs(other: Item<*>) =
        if (other is CommentItem) {
            comment.id == other.comment.id
        } else {
            super.isSameAs(other)
        }
}
