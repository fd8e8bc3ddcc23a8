/*
 * Groupie item that binds one feed post into the large card layout. Everything shown comes from
 * preview, isSaved and currentVote. Every tap is reported through a constructor callback, and the
 * vote and save callbacks carry the post id and the requested new state. The item never changes
 * its own state; the owner supplies a new item, which the diff methods match to the old row by id.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.item

import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2DiscussSubmissionLargeItemBinding
import com.gmail.jorgegilcavazos.ballislife.util.DateFormatUtil
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.SubmissionPreview
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.zenvora.jraw.models.VoteDirection

/**
 * One post of the feed: title, thumbnail or body, score with vote buttons, comments, save, share
 * and more. isSaved and currentVote are the state shown, so a changed state needs a new item.
 */
class SubmissionItem(
    val preview: SubmissionPreview,
    val onPreviewClick: () -> Unit,
    val onMediaClick: () -> Unit,
    val onVoteChange: (String, VoteDirection) -> Unit,
    val onBookmarkChange: (String, Boolean) -> Unit,
    val onShareClick: () -> Unit,
    val onMoreClick: () -> Unit,
    val isSaved: Boolean,
    val currentVote: VoteDirection
) : BindableItem<V2DiscussSubmissionLargeItemBinding>() {

    override fun bind(viewBinding: V2DiscussSubmissionLargeItemBinding, position: Int) {
        with(viewBinding) {
            val context = root.context
            largeTitleText.text = Html.fromHtml(preview.title)
            authorText.text = preview.author
            createdAtText.text = DateFormatUtil.formatRedditDate(preview.createdAt)
            commentsText.text = context.getString(R.string.v2_discuss_comments, preview.comments)

            // A link post shows its high-resolution image large, or else its thumbnail small.
            val large = !preview.isSelf && !preview.highResThumbnail.isNullOrEmpty()
            // For example, a link post with an empty highResThumbnail and a non-empty thumbnail
            // shows only the small image, and a self post shows neither.
            val small = !preview.isSelf && !large && !preview.thumbnail.isNullOrEmpty()
            largeThumbnailImageCard.isVisible = large
            smallThumbnailImage.isVisible = small
            if (large) {
                Glide.with(context).load(preview.highResThumbnail).into(largeThumbnailImage)
            } else if (small) {
                Glide.with(context).load(preview.thumbnail).into(smallThumbnailImage)
            }

            bodyCard.isVisible = preview.isSelf && !preview.selfTextHtml.isNullOrEmpty()
            if (bodyCard.isVisible) {
                // fromHtml runs twice: entity-escaped markup such as &lt;p&gt; becomes tags on the
                // first pass and styled text on the second. trim strips the trailing blank lines
                // that paragraph tags leave.
                bodyText.text = Html.fromHtml(Html.fromHtml(preview.selfTextHtml).toString()).trim()
            }

            pointsText.text = preview.score.toString()
            val upColor = ContextCompat.getColor(context, R.color.discussUpvoted)
            val downColor = ContextCompat.getColor(context, R.color.discussDownvoted)
            val neutralColor = ContextCompat.getColor(context, R.color.discussSecondaryText)
            // Each arrow is tinted only for its own direction, and the score takes the color of
            // whichever vote is active.
            upvoteButton.setColorFilter(if (currentVote == VoteDirection.UP) upColor else neutralColor)
            downvoteButton.setColorFilter(if (currentVote == VoteDirection.DOWN) downColor else neutralColor)
            pointsText.setTextColor(when (currentVote) {
                VoteDirection.UP -> upColor
                VoteDirection.DOWN -> downColor
                else -> neutralColor
            })
            saveButton.setImageResource(if (isSaved) {
                R.drawable.ic_baseline_bookmark_24
            } else {
                R.drawable.ic_baseline_bookmark_border_24
            })

            root.setOnClickListener { onPreviewClick() }
            commentButton.setOnClickListener { onPreviewClick() }
            largeThumbnailImage.setOnClickListener { onMediaClick() }
            smallThumbnailImage.setOnClickListener { onMediaClick() }
            // Tapping the active direction again clears the vote.
            upvoteButton.setOnClickListener {
                // With currentVote UP, tapping up sends NONE and tapping down sends DOWN. The
                // shown state changes only when a new item arrives.
                onVoteChange(preview.id,
                        if (currentVote == VoteDirection.UP) VoteDirection.NONE else VoteDirection.UP)
            }
            downvoteButton.setOnClickListener {
                onVoteChange(preview.id,
                        if (currentVote == VoteDirection.DOWN) VoteDirection.NONE else VoteDirection.DOWN)
            }
            // Sends the inverse of the displayed flag, so a tap on a saved post asks to unsave it.
            saveButton.setOnClickListener { onBookmarkChange(preview.id, !isSaved) }
            shareButton.setOnClickListener { onShareClick() }
            moreButton.setOnClickListener { onMoreClick() }
        }
    }

    override fun getLayout() = R.layout.v2_discuss_submission_large_item

    override fun initializeViewBinding(view: View) = V2DiscussSubmissionLargeItemBinding.bind(view)

    /**
     * Content equality covers the two state fields as well as preview, so a vote or save change
     * alone rebinds the row.
     */
    override fun hasSameContentAs(other: Item<*>) = other is SubmissionItem &&
            preview == other.preview && isSaved == other.isSaved && currentVote == other.currentVote

    /**
     * Identity is the post id, so a rebuilt item for the same post replaces the old row in place.
     */
    override fun isSameAs(other: Item<*>) = other is SubmissionItem && preview.id == other.preview.id
}
