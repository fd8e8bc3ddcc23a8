/*
 * Shows the refresh row of the live comments list: a tap-to-refresh control, an auto-refresh
 * control and a progress bar. The caller sets the mutable isLoading flag and rebinds the row. bind
 * then hides both controls in favour of the progress bar and makes the root unclickable. Both
 * click callbacks are supplied at construction and re-attached on every bind.
 * initializeViewBinding resolves the child views in a fixed order and fails with the resource name
 * of the first missing one.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.item

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2GameLiveTapRefreshItemViewBinding
import com.xwray.groupie.viewbinding.BindableItem

import androidx.viewbinding.ViewBindings

class TapRefreshItem(
    val onRefreshClickListener: () -> Unit,
    val autoRefreshClickListener: () -> Unit,
) : BindableItem<V2GameLiveTapRefreshItemViewBinding>() {

    /**
     * Read only in bind, so a change has no visible effect until the row is bound again.
     */
    var isLoading = false

    override fun bind(viewBinding: V2GameLiveTapRefreshItemViewBinding, position: Int) {
        // While loading, both groups are hidden and the progress bar is shown. When idle, the
        // reverse holds, so only one of the two states is ever on screen.
        viewBinding.tapToRefreshGroup.isVisible = !isLoading
        viewBinding.autoRefreshGroup.isVisible = !isLoading
        viewBinding.progressBar.isVisible = isLoading
        // The root stops taking clicks while loading. The hidden groups cannot be tapped either,
        // so no refresh can start during a load.
        viewBinding.root.isClickable = !isLoading

        // Listeners are attached on every bind, even while the groups are hidden, so they are
        // already in place when loading ends and the groups reappear.
        viewBinding.tapToRefreshGroup.setOnClickListener {
            onRefreshClickListener()
        }
        viewBinding.autoRefreshGroup.setOnClickListener {
            autoRefreshClickListener()
        }
    }

    /**
     * id is updated before each lookup, so after the nested checks fall through it names the first
     * view that could not be found.
     */
    override fun initializeViewBinding(view: View): V2GameLiveTapRefreshItemViewBinding {
        // Every child view is required; the first missing one is reported by name.
        var id = 2131361920
        val autoRefreshGroup = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (autoRefreshGroup != null) {
            id = 2131361961
            val firstGuideline = ViewBindings.findChildViewById<Guideline>(view, id)
            if (firstGuideline != null) {
                id = 2131362145
                val divider = ViewBindings.findChildViewById<View>(view, id)
                if (divider != null) {
                    id = 2131362669
                    val firstImage = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (firstImage != null) {
                        id = 2131362705
                        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
                        if (progressBar != null) {
                            id = 2131362731
                            val secondImage = ViewBindings.findChildViewById<ImageView>(view, id)
                            if (secondImage != null) {
                                id = 2131362838
                                val firstText = ViewBindings.findChildViewById<TextView>(view, id)
                                if (firstText != null) {
                                    id = 2131362900
                                    val tapToRefreshGroup = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                    if (tapToRefreshGroup != null) {
                                        id = 2131362901
                                        val secondText = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (secondText != null) {
                                            id = 2131363008
                                            val secondGuideline = ViewBindings.findChildViewById<Guideline>(view, id)
                                            if (secondGuideline != null) {
                                                // The root must be a ConstraintLayout, or this cast
                                                // throws a ClassCastException.
                                                return V2GameLiveTapRefreshItemViewBinding(
                                                    view as ConstraintLayout,
                                                    autoRefreshGroup, firstGuideline, divider, firstImage,
                                                    progressBar, secondImage, firstText, tapToRefreshGroup,
                                                    secondText, secondGuideline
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
        // This runs only when a lookup returned null. The failing id is turned into its resource
        // name so the exception identifies the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Groupie uses this layout id to inflate the row and, by default, as its view type.
     */
    override fun getLayout(): Int {
        return R.layout.v2_game_live_tap_refresh_item_view
    }
}
