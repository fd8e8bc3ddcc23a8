/*
 * Holds a team's season summary with only wins and losses as Int; every other field, team
 * included, is a String, so this class does no formatting or arithmetic.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

data class TeamSeasonStats(
    val team: String,
    val wins: Int,
    val losses: Int,
    val pct: String,
    val streak: String,
    val lastTen: String,
    val homeRecord: String,
    val visitorRecord: String,
    val divisionRecord: String,
    val conferenceRecord: String,
    val ppg: String,
    val opponentPpg: String,
    val avgPointDiff: String
)
