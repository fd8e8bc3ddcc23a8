/*
 * Maps game entities to Game for each status code. "1" is pre-game, "2" in progress and "3"
 * finished, and any other code throws IllegalArgumentException.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.entity

import com.gmail.jorgegilcavazos.ballislife.v2.entity.game.GameEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.game.toGame
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class GameMapperTest {
  private val entity = GameEntity(id = "g1", broadcasters = listOf("TNT", "ESPN", "TNT"), gameStatus = "1",
      homeAbbr = "BOS", homeScore = 3, visitorAbbr = "LAL", startTimeEastern = "7:30 PM ET", timeUtc = 5,
      isPostponed = true, isPlayoffSeries = true, homeSeriesWins = 2, visitorSeriesWins = 1)

  @Test
  fun mapsEachStatusTeamsAndSeries() {
    // The second argument comes back as featuresFavTeam.
    val game = toGame(entity, true)
    // The home team keeps its abbreviation and score, gains a nickname derived from the
    // abbreviation, and has an empty second field.
    assertEquals(Game.Team("BOS", "", "Celtics", 3), game.home)
    assertEquals("Lakers", game.visitor.nickName)
    // Repeated broadcasters are dropped while first-seen order is kept.
    assertEquals(listOf("TNT", "ESPN"), game.broadcasters.toList())
    assertEquals(Game.Status.PreGame("7:30 PM ET", 5, false, true), game.status)
    assertEquals(Game.SeriesSummary(2, 1), game.seriesSummary)
    assertEquals(true, game.featuresFavTeam)

    val live = toGame(entity.copy(gameStatus = "2", totalPeriods = 5, periodValue = 5, isHalftime = true,
        gameClock = "1:00", isPlayoffSeries = false), false)
    assertEquals(Game.Status.InGame(5, 5, false, true, "1:00"), live.status)
    assertNull(live.seriesSummary)
    assertSame(Game.Status.PostGame, toGame(entity.copy(gameStatus = "3"), false).status)
  }

  @Test(expected = IllegalArgumentException::class)
  fun unknownStatusThrows() {
    toGame(entity.copy(gameStatus = "4"), false)
  }
}
