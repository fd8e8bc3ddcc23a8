/*
 * Maps a box score entity to the UI model and compares the whole home team. This pins which
 * constructor position each entity field lands in, and which unset fields become 0.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.entity

import com.gmail.jorgegilcavazos.ballislife.v2.entity.boxscore.BoxScoreEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.boxscore.PlayerStatsEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.boxscore.TeamBoxScoreEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.boxscore.toBoxScore
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.PlayerStats
import com.gmail.jorgegilcavazos.ballislife.v2.entity.boxscore.TeamStats as TeamStatsEntity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamAdvancedStats
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamStats
import org.junit.Assert.assertEquals
import org.junit.Test

class BoxScoreMapperTest {
  @Test
  fun mapsPeriodsLineScoresAndPlayers() {
    val player = PlayerStatsEntity(pts = 30, ast = 7, tpm = 4, fn = "A", ln = "B", playerId = 9)
    val box = BoxScoreEntity(5, TeamBoxScoreEntity(20, 25, 30, 15, 8, score = 98, players = listOf(player),
        stats = TeamStatsEntity(pip = 40, fbpts = 12, scp = 9, ble = 15, potov = 18)),
        TeamBoxScoreEntity(score = 90)).toBoxScore()
    assertEquals(5, box.periods)
    // The five quarter scores come first, then three zeros and the total of 98. The player keeps
    // 30 points, 7 assists and the 4 in its fifteenth slot, with zeros elsewhere. The advanced
    // stats are reordered from pip 40, fbpts 12, scp 9, ble 15, potov 18 to 15, 12, 40, 18, 9.
    assertEquals(TeamStats(20, 25, 30, 15, 8, 0, 0, 0, 98,
        listOf(PlayerStats(30, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 0, 0, 0, "A", "B", 9)),
        TeamAdvancedStats(15, 12, 40, 18, 9)), box.home)
    assertEquals(90, box.visitor.score)
  }
}
