/*
 * One Groupie list item that binds a Highlight to its card layout and routes each tap to the
 * callback it was built with. isSameAs matches items across list updates by highlight id.
 * hasSameContentAs compares whole highlights, so a change such as saved on the same id rebinds the
 * item and flips its bookmark icon.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.item

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2HighlightsVideoItemBinding
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.SharedClickListener
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Highlight
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/** One highlight video: thumbnail, title, score, and its save, share and comment buttons. */
class HighlightItem(
    val highlight: Highlight,
    val onClickedListener: () -> Unit,
    val onSaveButtonClickedListener: () -> Unit,
    val onShareButtonClickedListener: () -> Unit,
    onCommentButtonClickedListener: () -> Unit
) : BindableItem<V2HighlightsVideoItemBinding>() {

    val onCommentClickListener: () -> Unit = onCommentButtonClickedListener

    override fun bind(viewBinding: V2HighlightsVideoItemBinding, position: Int) {
        with(viewBinding) {
            titleText.text = highlight.title
            scoreText.text = highlight.score.toString()
            // A filled bookmark marks a saved highlight and an outlined one marks an unsaved
            // highlight.
            favoriteButton.setImageResource(
                if (highlight.saved) R.drawable.ic_baseline_bookmark_24
                else R.drawable.ic_baseline_bookmark_border_24
            )
            // hdThumbnail is used when present, otherwise thumbnail.
            Glide.with(root.context)
                .load(highlight.hdThumbnail ?: highlight.thumbnail)
                .into(thumbnailImage)
            // Listeners are set on every bind, so a recycled view always calls this item's
            // callbacks and never an earlier item's.
            root.setOnClickListener { onClickedListener() }
            favoriteButton.setOnClickListener { onSaveButtonClickedListener() }
            shareButton.setOnClickListener { onShareButtonClickedListener() }
            commentButton.setOnClickListener(SharedClickListener(this@HighlightItem))
        }
    }

    override fun getLayout(): Int = R.layout.v2_highlights_video_item

    /**
     * Each view is looked up by id and asserted non-null, so a layout missing any of these ids
     * throws NullPointerException; the arguments follow the binding constructor's order.
     */
    override fun initializeViewBinding(view: View): V2HighlightsVideoItemBinding =
        V2HighlightsVideoItemBinding(
            view as ConstraintLayout,
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.commentButton)!!,
            ViewBindings.findChildViewById<ImageButton>(view, R.id.favoriteButton)!!,
            ViewBindings.findChildViewById<ImageView>(view, R.id.scoreIcon)!!,
            ViewBindings.findChildViewById<TextView>(view, R.id.scoreText)!!,
            ViewBindings.findChildViewById<ImageButton>(view, R.id.shareButton)!!,
            ViewBindings.findChildViewById<ImageView>(view, R.id.thumbnailImage)!!,
            ViewBindings.findChildViewById<TextView>(view, R.id.titleText)!!
        )

    override fun isSameAs(other: Item<*>): Boolean =
        other is HighlightItem && other.highlight.id == highlight.id

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is HighlightItem && other.highlight == highlight
}
