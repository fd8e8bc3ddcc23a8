/*
 * A list item with a fixed layout and nothing to bind; the layout alone gives the space, so bind
 * leaves the view untouched.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.item

import android.view.View
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2GamesEmptySpaceViewBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Blank space at the end of the list, so the last game is not hidden under the bottom bar.
 */
class EmptySpaceItem : BindableItem<V2GamesEmptySpaceViewBinding>() {

  override fun getLayout(): Int = R.layout.v2_games_empty_space_view

  override fun initializeViewBinding(view: View) = V2GamesEmptySpaceViewBinding.bind(view)

  /**
   * Nothing varies per position, so there is nothing to set here.
   */
  override fun bind(viewBinding: V2GamesEmptySpaceViewBinding, position: Int) {
  }
}
