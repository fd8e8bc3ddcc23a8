/*
 * Binds one submission preview row in a Groupie list, choosing one of three layouts from the
 * post's type and thumbnails. A link post with a high-res thumbnail gets the large title and a
 * wide image. One with only a small thumbnail gets the small title, small image and
 * smallConfigContainer. Self posts and posts without images show just the large title. Self posts
 * with HTML text also get a body card with that HTML cleaned and rendered, and diffing matches
 * rows by submission id.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.item

import android.os.Build
import android.text.Html
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2ProfileSubmissionItemBinding
import com.gmail.jorgegilcavazos.ballislife.util.DateFormatUtil
import com.gmail.jorgegilcavazos.ballislife.util.UnitUtils
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.ContributionPreview
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class SubmissionItem(
    val submission: ContributionPreview.SubmissionPreview,
    val onPreviewClickListener: () -> Unit,
) : BindableItem<V2ProfileSubmissionItemBinding>() {
    override fun bind(viewBinding: V2ProfileSubmissionItemBinding, position: Int) {
        val context = viewBinding.root.context

        // FROM_HTML_MODE_LEGACY exists from API 24 (N), so older devices use the single-argument
        // fromHtml. Both titles get the same text, so the layout branch below only toggles
        // visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewBinding.largeTitleText.text = Html.fromHtml(
                submission.title,
                Html.FROM_HTML_MODE_LEGACY
            )
            viewBinding.smallTitleText.text = Html.fromHtml(
                submission.title,
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            viewBinding.largeTitleText.text = Html.fromHtml(submission.title)
            viewBinding.smallTitleText.text = Html.fromHtml(submission.title)
        }

        // Either thumbnail counts. For example, an empty thumbnail with a non-empty
        // highResThumbnail still takes the image path.
        val hasRemoteThumbnail = !submission.thumbnail.isNullOrEmpty()
                || !submission.highResThumbnail.isNullOrEmpty()

        // Self posts never show an image, even when thumbnails are set.
        if (!submission.isSelf && hasRemoteThumbnail) {
            // The high-res image wins when both are present, so the small thumbnail is used only
            // when highResThumbnail is null or empty. In that case hasRemoteThumbnail backs the !!
            // on thumbnail.
            if (!submission.highResThumbnail.isNullOrEmpty()) {
                viewBinding.largeTitleText.visibility = View.VISIBLE
                viewBinding.smallTitleText.visibility = View.GONE
                viewBinding.largeThumbnailImage.visibility = View.VISIBLE
                viewBinding.smallThumbnailImage.visibility = View.GONE
                viewBinding.smallConfigContainer.visibility = View.GONE
                // The 10dp corner radius is converted to pixels for the current display.
                // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped
                // bitmap.
                Glide
                    .with(context)
                    .load(submission.highResThumbnail!!)
                    .apply(
                        RequestOptions.bitmapTransform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCorners(UnitUtils.convertDpToPixel(10f, context).toInt())
                            )
                        )
                    )
                    .into(viewBinding.largeThumbnailImage)
            } else {
                viewBinding.largeTitleText.visibility = View.GONE
                viewBinding.smallTitleText.visibility = View.VISIBLE
                viewBinding.largeThumbnailImage.visibility = View.GONE
                viewBinding.smallThumbnailImage.visibility = View.VISIBLE
                viewBinding.smallConfigContainer.visibility = View.VISIBLE
                Glide
                    .with(context)
                    .load(submission.thumbnail!!)
                    .apply(
                        RequestOptions.bitmapTransform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCorners(UnitUtils.convertDpToPixel(10f, context).toInt())
                            )
                        )
                    )
                    .into(viewBinding.smallThumbnailImage)
            }
        } else {
            // Large.
            viewBinding.largeTitleText.visibility = View.VISIBLE
            viewBinding.smallTitleText.visibility = View.GONE
            viewBinding.largeThumbnailImage.visibility = View.GONE
            viewBinding.smallThumbnailImage.visibility = View.GONE
            viewBinding.smallConfigContainer.visibility = View.GONE
        }

        viewBinding.authorText.text = submission.author
        viewBinding.createdAtText.text = DateFormatUtil.formatRedditDate(submission.createdAt)
        viewBinding.scoreText.text = "${submission.score} points"
        viewBinding.commentsText.text = "${submission.comments} comments"

        // The body card appears only for self posts with non-empty HTML. Every other post hides
        // both the text and its card, so a reused view shows no leftover body.
        if (submission.isSelf && !submission.selfTextHtml.isNullOrEmpty()) {
            viewBinding.bodyText.visibility = View.VISIBLE
            val selfTextHtml = submission.selfTextHtml
            // Entities are decoded before tags are rewritten. &amp; is decoded last, so an escaped
            // "&amp;lt;" ends as the text "&lt;" and not as "<".
            viewBinding.bodyText.text = if (selfTextHtml.isNullOrEmpty()) {
                ""
            } else {
                // Unescape the HTML and turn list items into bullet lines.
                var html = selfTextHtml
                    .replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&quot;", "\"")
                    .replace("&apos;", "'")
                    .replace("&amp;", "&")
                    .replace("<li><p>", "<p>\u2022 ")
                    .replace("</li>", "<br>")
                    .replace(Regex("<li.*?>"), "\u2022")
                    .replace("<p>", "<div>")
                    .replace("</p>", "</div>")
                // Drops everything from the last newline onward, then strips any further trailing
                // newlines. For example, "<div>a</div>\n\n" becomes "<div>a</div>\n" after the cut
                // and "<div>a</div>" after the loop.
                if (html.lastIndexOf("\n") != -1) {
                    html = html.substring(0, html.lastIndexOf("\n"))
                }
                while (html.isNotEmpty() && html[html.length - 1] == '\n') {
                    html = html.substring(0, html.length - 1)
                }
                // Whitespace left at either end of the rendered text, such as line breaks from the
                // div blocks, is trimmed.
                Html.fromHtml(html).trim { Character.isWhitespace(it) }
            }
            viewBinding.bodyCard.visibility = View.VISIBLE
        } else {
            viewBinding.bodyText.visibility = View.GONE
            viewBinding.bodyCard.visibility = View.GONE
        }

        // All three click targets call the same callback, so tapping either image or anywhere else
        // on the row has the same effect.
        viewBinding.largeThumbnailImage.setOnClickListener {
            onPreviewClickListener()
        }

        viewBinding.smallThumbnailImage.setOnClickListener {
            onPreviewClickListener()
        }

        viewBinding.root.setOnClickListener {
            onPreviewClickListener()
        }
    }

    override fun getLayout() = R.layout.v2_profile_submission_item

    override fun initializeViewBinding(view: View) = V2ProfileSubmissionItemBinding.bind(view)

    /**
     * Content compares the whole submission value, so any changed field triggers a rebind.
     * Identity below uses only the id, so an updated score keeps the same row.
     */
    override fun hasSameContentAs(other: Item<*>) =
        if (other is SubmissionItem) {
            submission == other.submission
        } else {
            this == other
        }

    override fun isSameAs(other: Item<*>) =
        if (other is SubmissionItem) {
            submission.id == other.submission.id
        } else {
            super.isSameAs(other)
        }
}
