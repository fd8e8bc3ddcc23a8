/*
 * Renders the hide-scores card from four flags and two callbacks. A click on the root goes through
 * SharedClickListener, and the toggle reports each user change to onToggleChecked.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.item

import android.view.View
import androidx.core.view.isVisible
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2HideScoresGamesViewBinding
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.SharedClickListener
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The hide-scores card: a tap on it closes it; the toggle switches the no-spoilers mode.
 */
class HideScoresItem(
  val signInVisible: Boolean,
  val subscriptionVisible: Boolean,
  val toggleVisible: Boolean,
  val toggleChecked: Boolean,
  val onClickListener: () -> Unit,
  val onToggleChecked: (Boolean) -> Unit
) : BindableItem<V2HideScoresGamesViewBinding>() {

  override fun getLayout(): Int = R.layout.v2_hide_scores_games_view

  override fun initializeViewBinding(view: View) = V2HideScoresGamesViewBinding.bind(view)

  override fun bind(viewBinding: V2HideScoresGamesViewBinding, position: Int) {
    viewBinding.root.setOnClickListener(SharedClickListener(this))
    // The subtitle shows if either flag is set, and the sign-in text wins when both are.
    viewBinding.subtitle.isVisible = signInVisible || subscriptionVisible
    viewBinding.subtitle.setText(
      if (signInVisible) R.string.v2_hide_scores_sign_in else R.string.v2_hide_scores_go_premium
    )
    // The old listener is detached before isChecked is set, so a rebind's programmatic check does
    // not call onToggleChecked. In the fragment, that call would save the mode and publish it
    // again.
    viewBinding.toggle.setOnCheckedChangeListener(null)
    viewBinding.toggle.isVisible = toggleVisible
    viewBinding.toggle.isChecked = toggleChecked
    viewBinding.toggle.setOnCheckedChangeListener { _, checked -> onToggleChecked(checked) }
  }
}
