/*
 * One team's box score for a game: points per quarter and per overtime, the final score, each
 * player's stats and the advanced totals.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

data class TeamStats(
    val q1: Int,
    val q2: Int,
    val q3: Int,
    val q4: Int,
    val ot1: Int,
    val ot2: Int,
    val ot3: Int,
    val ot4: Int,
    val score: Int,
    val playerStats: List<PlayerStats>,
    val advancedStats: TeamAdvancedStats
)
