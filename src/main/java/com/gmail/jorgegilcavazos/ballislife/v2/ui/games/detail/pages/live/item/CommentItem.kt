/*
 * Renders one live game comment as a Groupie list row backed by view binding. bind fills in the
 * author, the creation time as HH:mm, the rendered body, a team flair image or bracketed flair
 * text, and the background and overlay from the mutable isHighlighted and isOccluded flags.
 * isSameAs matches rows by comment id. hasSameContentAs also compares the comment and both flags,
 * so the list differ can tell a moved row from a changed one. initializeViewBinding must find
 * every child view before bind can use the binding.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.item

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2GameLiveCommentItemViewBinding
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.util.findTeamFromFlairText
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.LiveComment
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.gmail.jorgegilcavazos.ballislife.util.BodyRenderer
import androidx.viewbinding.ViewBindings

class CommentItem(
    val comment: LiveComment,
    var isHighlighted: Boolean,
    var isOccluded: Boolean,
    val fontSize: Int,
    val onClickListener: () -> Unit,
) : BindableItem<V2GameLiveCommentItemViewBinding>() {

    /**
     * The pattern is 24-hour time with a fixed US locale, and each item holds its own formatter
     * instance.
     */
    val dateFormat = SimpleDateFormat("HH:mm", Locale.US)

    /**
     * Every view property is set on each call because a recycled view may still hold values from
     * the row it showed before.
     */
    override fun bind(viewBinding: V2GameLiveCommentItemViewBinding, position: Int) {
        val context = viewBinding.root.context

        viewBinding.root.setOnClickListener {
            onClickListener()
        }

        viewBinding.userNameText.text = comment.author
        // createdAt is read as epoch milliseconds, as Date expects, and is shown in the
        // formatter's default time zone.
        viewBinding.createdAtText.text = dateFormat.format(Date(comment.createdAt))

        // The HTML body is used when present. Otherwise the raw body goes through the SnuDown
        // renderer. Both render into the same container at this item's font size.
        if (comment.bodyHtml != null) {
            BodyRenderer.renderHtmlBody(viewBinding.root.context, viewBinding.commentTextContainer, comment.bodyHtml, fontSize)
        } else {
            BodyRenderer.renderSnuDownBody(viewBinding.root.context, viewBinding.commentTextContainer, comment.body, fontSize)
        }

        // A result of 0 means no team matched the flair, so the image is hidden and the text flair
        // is shown only if flair text exists. For example, a flair "Fan" with no team match shows
        // as "[Fan]".
        val flairImageRes = findTeamFromFlairText(comment.flairText)
        viewBinding.flairImage.isVisible = flairImageRes != 0
        viewBinding.flairImage.setImageResource(flairImageRes)
        viewBinding.userFlairText.isVisible = flairImageRes == 0 && comment.flairText != null
        viewBinding.userFlairText.text = "[${comment.flairText}]"

        // Both branches set a color, so a recycled row never keeps the highlighted background of
        // an earlier comment.
        if (isHighlighted) {
            viewBinding.rootView.setBackgroundColor(
                ContextCompat.getColor(context, R.color.v2SurfaceSecondary)
            )
        } else {
            viewBinding.rootView.setBackgroundColor(
                ContextCompat.getColor(context, R.color.v2SurfacePrimary)
            )
        }
        // The overlay covers the row exactly when isOccluded is true, and it is hidden again on
        // rebind otherwise.
        viewBinding.overlay.isVisible = isOccluded
    }

    override fun getLayout(): Int {
        return R.layout.v2_game_live_comment_item_view
    }

    /**
     * For CommentItem rows, content equality uses the comment value and the two flags. Any other
     * item type falls back to equals.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is CommentItem) {
            (comment == other.comment
                && isHighlighted == other.isHighlighted
                && isOccluded == other.isOccluded)
        } else {
            this == other
        }
    }

    /**
     * Identity is the comment id alone. A row whose highlight or occlusion changes therefore
     * counts as the same row updated in place, not a removal and insertion.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is CommentItem) {
            comment.id == other.comment.id
        } else {
            super.isSameAs(other)
        }
    }

    /**
     * id is reassigned before each lookup, so once the nested checks fall through, it holds the id
     * of the view that was not found.
     */
    override fun initializeViewBinding(view: View): V2GameLiveCommentItemViewBinding {
        // Every child view is required; the first missing one is reported by name.
        var id = 2131361960
        val firstGuideline = ViewBindings.findChildViewById<Guideline>(view, id)
        if (firstGuideline != null) {
            id = 2131362067
            val commentTextContainer = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (commentTextContainer != null) {
                id = 2131362097
                val createdAtText = ViewBindings.findChildViewById<TextView>(view, id)
                if (createdAtText != null) {
                    id = 2131362170
                    val secondGuideline = ViewBindings.findChildViewById<Guideline>(view, id)
                    if (secondGuideline != null) {
                        id = 2131362254
                        val flairImage = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (flairImage != null) {
                            id = 2131362641
                            val overlay = ViewBindings.findChildViewById<FrameLayout>(view, id)
                            if (overlay != null) {
                                id = 2131362824
                                val thirdGuideline = ViewBindings.findChildViewById<Guideline>(view, id)
                                if (thirdGuideline != null) {
                                    id = 2131363007
                                    val fourthGuideline = ViewBindings.findChildViewById<Guideline>(view, id)
                                    if (fourthGuideline != null) {
                                        id = 2131363038
                                        val userFlairText = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (userFlairText != null) {
                                            id = 2131363042
                                            val userNameText = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (userNameText != null) {
                                                // The root view is cast to ConstraintLayout, so the
                                                // layout's root must be that type or a
                                                // ClassCastException is thrown.
                                                return V2GameLiveCommentItemViewBinding(
                                                    view as ConstraintLayout,
                                                    firstGuideline, commentTextContainer, createdAtText,
                                                    secondGuideline, flairImage, overlay,
                                                    thirdGuideline, fourthGuideline, userFlairText, userNameText
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName turns the failing
        // id into its full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
