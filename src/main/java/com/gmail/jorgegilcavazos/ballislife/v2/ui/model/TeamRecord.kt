/*
 * Holds a team's seed with win and loss counts, while pct, gb and streak stay preformatted
 * Strings.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

import com.gmail.jorgegilcavazos.ballislife.features.model.Team

data class TeamRecord(
    val seed: Int,
    val team: Team,
    val wins: Int,
    val losses: Int,
    val pct: String,
    val gb: String,
    val streak: String
)
