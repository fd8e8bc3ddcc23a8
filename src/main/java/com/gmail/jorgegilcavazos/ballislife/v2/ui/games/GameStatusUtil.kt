/*
 * Type checks on Game.Status, exposed as static methods for Java callers; isInOrPostGame is true
 * for either the in-game or the post-game case.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game

object GameStatusUtil {
    @JvmStatic
    fun isInGame(status: Game.Status): Boolean = status is Game.Status.InGame

    @JvmStatic
    fun isPostGame(status: Game.Status): Boolean = status is Game.Status.PostGame

    @JvmStatic
    fun isInOrPostGame(status: Game.Status): Boolean = isInGame(status) || isPostGame(status)
}
