/*
 * Serializable wrapper that lets a games list travel as one intent extra.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.widget.dailygames

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game
import java.io.Serializable

data class GamesList(val games: List<Game>) : Serializable
