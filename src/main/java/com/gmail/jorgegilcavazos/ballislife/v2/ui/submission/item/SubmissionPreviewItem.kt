/*
 * Binds one submission's header row in a Groupie list. It shows the title, a thumbnail or a
 * self-text body, the score, the comment count, the save and vote state, the current comment sort
 * and the logged-in user's initial. Every tap is passed to a lambda given to the constructor;
 * nothing is handled here. `saved` and `vote` are fixed for each instance, so a change in them
 * needs a new item. `hasSameContentAs` and `isSameAs` let Groupie's diffing match rows by
 * submission id and rebind only when the shown state differs.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.item

import android.os.Build
import android.text.Html
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2SubmissionPreviewItemBinding
import com.gmail.jorgegilcavazos.ballislife.util.UnitUtils
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.SubmissionPreview
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import net.zenvora.jraw.models.CommentSort
import net.zenvora.jraw.models.VoteDirection

import com.gmail.jorgegilcavazos.ballislife.util.BodyRenderer

class SubmissionPreviewItem(
    val submission: SubmissionPreview,
    val onMediaClickListener: () -> Unit,
    val onVoteListener: (VoteDirection) -> Unit,
    val onBookmarkChangeListener: (saved: Boolean) -> Unit,
    val onShareClickListener: () -> Unit,
    val onBackButtonClickListener: () -> Unit,
    val onAccountClickListener: () -> Unit,
    val onPostReplyClickListener: () -> Unit,
    val onSortClickListener: () -> Unit,
    val saved: Boolean,
    val vote: VoteDirection,
    val loggedInUser: String?
) : BindableItem<V2SubmissionPreviewItemBinding>() {

    /**
     * The only mutable state; `bind` reads it only to label `sortText`. Any value other than the
     * six sorts handled below makes `bind` throw.
     */
    var sorting: CommentSort = CommentSort.TOP

    override fun bind(viewBinding: V2SubmissionPreviewItemBinding, position: Int) {
        with(viewBinding) {
            val context = viewBinding.root.context
            subredditNameText.text = "/r/${submission.subreddit}"
            // The `fromHtml` overload that takes flags exists only from API 24 (N), so older
            // devices use the deprecated one. Both title views always get the text, so the
            // thumbnail branch below only has to switch visibility.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                largeTitleText.text = Html.fromHtml(submission.title, Html.FROM_HTML_MODE_LEGACY)
                smallTitleText.text = Html.fromHtml(submission.title, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                largeTitleText.text = Html.fromHtml(submission.title)
                @Suppress("DEPRECATION")
                smallTitleText.text = Html.fromHtml(submission.title)
            }

            // Only link posts with at least one non-empty thumbnail URL get a thumbnail. For
            // example, `isSelf` = false, `thumbnail` = "" and a non-empty `highResThumbnail` gives
            // true.
            val showThumbnail = !submission.isSelf &&
                    (!submission.thumbnail.isNullOrEmpty() || !submission.highResThumbnail.isNullOrEmpty())
            if (showThumbnail) {
                largeTitleText.isVisible = false
                smallTitleText.isVisible = true
                smallThumbnailImage.isVisible = true
                smallConfigContainer.isVisible = true

                // Loads `thumbnail` when it is non-empty and otherwise falls back to
                // `highResThumbnail`. The image is center-cropped with corners rounded by 10dp
                // converted to pixels. A failed load shows the broken-image drawable instead.
                Glide.with(context)
                    .asDrawable()
                    .load(
                        submission.thumbnail.takeUnless { it.isNullOrEmpty() }
                            ?: submission.highResThumbnail
                    )
                    .apply(
                        RequestOptions.bitmapTransform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCorners(
                                    UnitUtils.convertDpToPixel(10f, context).toInt()
                                )
                            )
                        ).error(R.drawable.ic_baseline_broken_image_24)
                    )
                    .into(smallThumbnailImage)
            } else {
                // Both branches set all four views, because a recycled row may still show the
                // state left by an earlier bind of the other kind.
                largeTitleText.isVisible = true
                smallTitleText.isVisible = false
                smallThumbnailImage.isVisible = false
                smallConfigContainer.isVisible = false
            }

            pointsText.text = "${submission.score} points"

            commentsText.text = "${submission.comments} comments"

            // The icon only mirrors `saved`; tapping does not flip it here, because the listener
            // below has to lead to a new item.
            saveButton.setImageResource(
                if (saved) {
                    R.drawable.ic_baseline_bookmark_24
                } else {
                    R.drawable.ic_baseline_bookmark_border_24
                }
            )

            val commentUpvotedColor = ContextCompat.getColor(root.context, R.color.commentUpvoted)
            val commentDownvotedColor =
                ContextCompat.getColor(root.context, R.color.commentDownvoted)
            val whiteColor = ContextCompat.getColor(root.context, R.color.white)

            // Each branch sets both buttons and the points text. This replaces any tint left on a
            // recycled row. For example, UP tints the upvote button and the points in the upvoted
            // color and the downvote button white.
            when (vote) {
                VoteDirection.UP -> {
                    upvoteButton.setColorFilter(commentUpvotedColor)
                    downvoteButton.setColorFilter(whiteColor)
                    pointsText.setTextColor(commentUpvotedColor)
                }
                VoteDirection.DOWN -> {
                    upvoteButton.setColorFilter(whiteColor)
                    downvoteButton.setColorFilter(commentDownvotedColor)
                    pointsText.setTextColor(commentDownvotedColor)
                }
                VoteDirection.NONE -> {
                    upvoteButton.setColorFilter(whiteColor)
                    downvoteButton.setColorFilter(whiteColor)
                    pointsText.setTextColor(whiteColor)
                }
                else -> {
                }
            }

            // The body card is shown only for self posts whose HTML body is non-empty. Link posts
            // and empty self posts hide it.
            if (submission.isSelf) {
                if (!submission.selfTextHtml.isNullOrEmpty()) {
                    bodyCard.isVisible = true
                    BodyRenderer.renderHtmlBody(context, bodyGroup, submission.selfTextHtml, 13)
                } else {
                    bodyCard.isVisible = false
                }
            } else {
                bodyCard.isVisible = false
            }

            // Maps the mutable `sorting` to its string resource. Any other `CommentSort` value
            // throws `IllegalStateException` during the bind.
            sortText.text = when (sorting) {
                CommentSort.CONFIDENCE -> context.getString(R.string.v2_submission_sort_confidence)
                CommentSort.TOP -> context.getString(R.string.v2_submission_sort_top)
                CommentSort.NEW -> context.getString(R.string.v2_submission_sort_new)
                CommentSort.CONTROVERSIAL -> context.getString(R.string.v2_submission_sort_controversial)
                CommentSort.OLD -> context.getString(R.string.v2_submission_sort_old)
                CommentSort.RANDOM -> context.getString(R.string.v2_submission_sort_random)
                else -> throw IllegalStateException()
            }

            shareButton.setOnClickListener {
                onShareClickListener()
            }

            saveButton.setOnClickListener {
                // Reports the toggled value: a saved post sends false and an unsaved one sends
                // true.
                onBookmarkChangeListener(!saved)
            }

            // Tapping the active vote direction again clears the vote.
            upvoteButton.setOnClickListener {
                onVoteListener(
                    if (vote == VoteDirection.UP) VoteDirection.NONE else VoteDirection.UP
                )
            }

            downvoteButton.setOnClickListener {
                onVoteListener(
                    if (vote == VoteDirection.DOWN) VoteDirection.NONE else VoteDirection.DOWN
                )
            }

            smallThumbnailImage.setOnClickListener {
                onMediaClickListener()
            }

            backButton.setOnClickListener {
                onBackButtonClickListener()
            }

            // The circle shows only when a user is logged in. With the user "kobe" the initial
            // text is "k".
            initialCircle.isVisible = loggedInUser != null
            userNameInitial.text = "${loggedInUser?.first()}"
            initialCircle.setOnClickListener {
                onAccountClickListener()
            }

            commentEditText.setOnClickListener {
                onPostReplyClickListener()
            }

            sortButton.setOnClickListener {
                onSortClickListener()
            }
        }
    }

    override fun initializeViewBinding(view: View) = V2SubmissionPreviewItemBinding.bind(view)
    override fun getLayout() = R.layout.v2_submission_preview_item
    /**
     * For another `SubmissionPreviewItem`, this compares the id, `saved`, `vote`, the user and
     * `sorting`. Other fields of `submission`, such as score, are not compared, so a change in
     * them alone does not count as new content. Any other item type falls back to equality.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean  {
        return if (other is SubmissionPreviewItem) {
            this.submission.id == other.submission.id &&
                    this.saved == other.saved &&
                    this.vote == other.vote &&
                    this.loggedInUser == other.loggedInUser &&
                    this.sorting == other.sorting
        } else {
            this == other
        }
    }

    /**
     * Identity is the submission id alone, so a rebuilt item for the same post is treated as the
     * same row, with its content checked by `hasSameContentAs`.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is SubmissionPreviewItem) {
            this.submission.id == other.submission.id
        } else {
            super.isSameAs(other)
        }
    }
}
