package com.gmail.jorgegilcavazos.ballislife.features.boxscore

/** One team's points by quarter and overtime, and its final score. */
data class TeamQuarterStats(
    val q1: Int,
    val q2: Int,
    val q3: Int,
    val q4: Int,
    val ot1: Int,
    val ot2: Int,
    val ot3: Int,
    val ot4: Int,
    val score: Int
)
