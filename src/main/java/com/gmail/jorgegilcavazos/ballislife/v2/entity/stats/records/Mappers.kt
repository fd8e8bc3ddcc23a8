/*
 * Converts a team season entity to the UI's TeamSeasonStats by passing fields by position, so both
 * classes must list them in the same order.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.entity.stats.records

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamSeasonStats

fun TeamSeasonEntity.toTeamSeasonStats() = TeamSeasonStats(
    team, wins, losses, pct, streak, l10, home_record, visitor_record,
    division_record, conference_record, ppg, opp_ppg, avg_point_diff
)
