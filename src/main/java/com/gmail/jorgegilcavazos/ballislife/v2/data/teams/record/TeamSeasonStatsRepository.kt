/*
 * Declares the one-shot lookup of a team's season statistics.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.teams.record

import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamSeasonStats
import io.reactivex.Single

interface TeamSeasonStatsRepository {
  /**
   * Succeeds once with the stats or fails. It never completes empty.
   */
  fun getTeamSeasonStats(team: Team): Single<TeamSeasonStats>
}
