/*
 * Holds one team's season record, with every field defaulted so a no-argument call yields a blank
 * record; only wins and losses are numbers, and the other figures are kept as preformatted
 * strings.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.entity.stats.records

data class TeamSeasonEntity(
    val team: String = "",
    val wins: Int = 0,
    val losses: Int = 0,
    val pct: String = "",
    val streak: String = "",
    val l10: String = "",
    val home_record: String = "",
    val visitor_record: String = "",
    val division_record: String = "",
    val conference_record: String = "",
    val ppg: String = "",
    val opp_ppg: String = "",
    val avg_point_diff: String = ""
)
