/*
 * Maps conference standings. Each team's seed and named stat strings become a TeamRecord, and
 * abbreviations such as NY and UTAH are remapped to Team values.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.entity

import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.v2.entity.standings.StandingsEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.standings.StatEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.standings.TeamEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.standings.toStandings
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamRecord
import org.junit.Assert.assertEquals
import org.junit.Test

class StandingsMapperTest {
  @Test
  fun mapsConferencesRemapsAbbreviationsAndDefaultsMissingStats() {
    val stats = listOf(StatEntity("W", "10"), StatEntity("L", "2"), StatEntity("PCT", ".833"),
        StatEntity("GB", "-"), StatEntity("STRK", "W3"))
    val standings = StandingsEntity(
        east = listOf(TeamEntity("NY", "Knicks", "1", stats), TeamEntity("BOS", "Celtics", "2")),
        west = listOf(TeamEntity("UTAH", "Jazz", "1"))).toStandings()
    // Stats are matched by name: W and L become numbers, and PCT, GB and STRK copy across. A team
    // without stats gets 0 wins, 0 losses and empty strings.
    assertEquals(listOf(TeamRecord(1, Team.NYK, 10, 2, ".833", "-", "W3"), TeamRecord(2, Team.BOS, 0, 0, "", "", "")),
        standings.east.teams)
    assertEquals(Team.UTA, standings.west.teams.single().team)
  }
}
