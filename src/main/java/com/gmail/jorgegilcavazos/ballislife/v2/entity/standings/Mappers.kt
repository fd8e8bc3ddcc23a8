/*
 * Turns the stored east and west team lists into UI standings, making each team entry a record of
 * seed, team and named stats.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.entity.standings

import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.ConferenceStandings
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Standings
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamRecord

/**
 * Each conference is mapped on its own and keeps its list order, so an empty list gives an empty
 * conference.
 */
fun StandingsEntity.toStandings(): Standings {
  return Standings(
      east = ConferenceStandings(east.map { it.toTeamRecord() }),
      west = ConferenceStandings(west.map { it.toTeamRecord() })
  )
}

fun TeamEntity.toTeamRecord(): TeamRecord {
  // Seed must be numeric or toInt throws, and so must W and L when present; a missing stat gives 0
  // or an empty string. For example, abbreviation GS maps to Team.GSW, while any code not listed
  // goes through Team.fromKey.
  return TeamRecord(
      seed = seed.toInt(),
      team = when (abbreviation) {
        "WSH" -> Team.WAS
        "UTAH" -> Team.UTA
        "NO" -> Team.NOP
        "GS" -> Team.GSW
        "SA" -> Team.SAS
        "NY" -> Team.NYK
        else -> Team.fromKey(abbreviation)
      },
      wins = stats.find { it.name == "W" }?.value?.toInt() ?: 0,
      losses = stats.find { it.name == "L" }?.value?.toInt() ?: 0,
      pct = stats.find { it.name == "PCT" }?.value ?: "",
      gb = stats.find { it.name == "GB" }?.value ?: "",
      streak = stats.find { it.name == "STRK" }?.value ?: ""
  )
}
