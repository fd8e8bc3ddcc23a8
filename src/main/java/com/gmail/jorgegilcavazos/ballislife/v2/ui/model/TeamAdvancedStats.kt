/*
 * Five whole-number counts of one team's advanced game totals, grouped for use as a single value.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

data class TeamAdvancedStats(
    val biggestLead: Int,
    val fastBreakPoints: Int,
    val pointsInPaint: Int,
    val pointsOffTov: Int,
    val secondChancePoints: Int
)
