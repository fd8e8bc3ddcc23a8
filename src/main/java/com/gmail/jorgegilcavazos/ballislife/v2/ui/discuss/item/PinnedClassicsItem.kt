/*
 * Groupie item that shows one required and one optional pinned thread as cards with a title and
 * comment count. The first card's click goes through SharedClickListener2 and the second's through
 * SharedClickListener. Both end by calling onClickListener with that thread's preview.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.item

import android.view.View
import androidx.core.view.isVisible
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2DiscussSubmissionPinnedClassicsItemBinding
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.SharedClickListener
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.SharedClickListener2
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.PinnedClassicInstance
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.SubmissionPreview
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.title
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The strip of one or two pinned weekly threads; a tap opens the thread's post.
 */
class PinnedClassicsItem(
    pinnedClassicInstance: PinnedClassicInstance,
    secondPinnedClassicInstance: PinnedClassicInstance?,
    onPreviewClick: (SubmissionPreview) -> Unit
) : BindableItem<V2DiscussSubmissionPinnedClassicsItemBinding>() {
    /**
     * Kept as public vals because the shared click listeners read them when a card is tapped.
     */
    val pinnedClassic1 = pinnedClassicInstance
    val pinnedClassic2 = secondPinnedClassicInstance
    val onClickListener = onPreviewClick

    override fun bind(viewBinding: V2DiscussSubmissionPinnedClassicsItemBinding, position: Int) {
        with(viewBinding) {
            val context = root.context
            titleText1.text = pinnedClassic1.pinnedClassic.title()
            commentCountText1.text = context.getString(R.string.v2_discuss_comments, pinnedClassic1.comments)
            card1.setOnClickListener(SharedClickListener2(this@PinnedClassicsItem))
            // Card 2's content and click listener are set only when a second thread exists, which
            // is what lets SharedClickListener assume pinnedClassic2 is non-null.
            card2.isVisible = pinnedClassic2 != null
            pinnedClassic2?.let {
                titleText2.text = it.pinnedClassic.title()
                commentCountText2.text = context.getString(R.string.v2_discuss_comments, it.comments)
                card2.setOnClickListener(SharedClickListener(this@PinnedClassicsItem))
            }
        }
    }

    override fun getLayout() = R.layout.v2_discuss_submission_pinned_classics_item

    override fun initializeViewBinding(view: View) = V2DiscussSubmissionPinnedClassicsItemBinding.bind(view)

    override fun hasSameContentAs(other: Item<*>) = other is PinnedClassicsItem &&
            pinnedClassic1 == other.pinnedClassic1 && pinnedClassic2 == other.pinnedClassic2

    /**
     * Any two PinnedClassicsItems count as the same row, so a new pair updates the strip in place;
     * hasSameContentAs decides whether the row rebinds.
     */
    override fun isSameAs(other: Item<*>) = other is PinnedClassicsItem
}
