/*
 * Holds a game's period count and the home and visitor team stats.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

data class BoxScore(
    val periods: Int,
    val home: TeamStats,
    val visitor: TeamStats
)
