/*
 * Does nothing when a vote succeeds, because the UI already shows the new vote.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post

object VoteEmptyAction : () -> Unit {
    override fun invoke() {}
}
