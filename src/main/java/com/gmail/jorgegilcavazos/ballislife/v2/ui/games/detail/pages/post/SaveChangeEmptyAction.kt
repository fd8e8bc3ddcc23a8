/*
 * Does nothing when a save succeeds, because the UI already shows the new saved state.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post

object SaveChangeEmptyAction : () -> Unit {
    override fun invoke() {}
}
