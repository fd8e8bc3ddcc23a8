/*
 * Checks the box score, game thread, standings and season record repositories against shared JSON
 * in Firestore and the Realtime Database. Each test subscribes first, drains the main looper once,
 * and then inspects the single emitted value or the error.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data

import android.os.Looper
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore.FirestoreBoxScoreRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore.RealtimeDBBoxScoreRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.gamethreads.FirestoreGameThreadRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.gamethreads.GameThreadRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.gamethreads.RealtimeDBGameThreadRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.standings.FirestoreStandingsRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.teams.record.FirestoreTeamSeasonStatsRepository
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.GameThread
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatsDataTest {
  /**
   * One box score serves both stores: four periods, a first-quarter home score of 30, a final of
   * 101 to 99, and one home player line. Fields left out of the JSON are not asserted.
   */
  private val box = """{"periods": 4, "home": {"q1": 30, "score": 101, "players": [{"pts": 30, "ln": "Tatum"}]}, "visitor": {"score": 99}}"""
  /**
   * Each Realtime Database thread differs from t1 in one respect. t2 names other teams, t3 is
   * 98000 seconds older, and t4 is a live thread rather than a post-game one. Firestore holds only
   * t1 and t3.
   */
  private val threads = """{
    "t1": {"id": "t1", "type": "post", "created_utc": 1552700000, "title": "Post Game Thread: Celtics beat Lakers"},
    "t2": {"id": "t2", "type": "post", "created_utc": 1552700000, "title": "Post Game Thread: Heat beat Knicks"},
    "t3": {"id": "t3", "type": "post", "created_utc": 1552600000, "title": "Post Game Thread: Celtics beat Lakers"},
    "t4": {"id": "t4", "type": "live", "created_utc": 1552700000, "title": "Game Thread: Lakers @ Celtics"}}"""
  private val firestore = FirebaseFirestore("""{"boxscores/g1": $box,
    "gamethreads/t1": {"id": "t1", "type": "post", "created_utc": 1552700000, "title": "Post Game Thread: Celtics beat Lakers"},
    "gamethreads/t3": {"id": "t3", "type": "post", "created_utc": 1552600000, "title": "Post Game Thread: Celtics beat Lakers"},
    "standings/current": {"east": [{"abbreviation": "BOS", "seed": "1", "stats": [{"name": "W", "value": "50"}, {"name": "L", "value": "20"}]}],
      "west": [{"abbreviation": "GS", "seed": "2"}]},
    "records/BOS": {"team": "BOS", "wins": 50, "losses": 20, "l10": "7-3"}}""")
  private val database = FirebaseDatabase("""{"v3": {"boxscores": {"g1": $box}, "gamethreads": $threads}}""")
  /**
   * start is in milliseconds, while created_utc is in seconds. Here start is 1552698000 s, t1
   * follows it by 2000 s and t3 precedes it by 98000 s, so only t1 is expected as a candidate.
   */
  private val start = 1552698000000L

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  @Test
  fun boxScoreFromEachStore() {
    val fromFirestore = FirestoreBoxScoreRepository(firestore).getBoxScore("g1").test()
    val fromRealtimeDb = RealtimeDBBoxScoreRepository(database).getBoxScore("g1").test()
    idle()
    for (boxScore in listOf(fromFirestore.values().single(), fromRealtimeDb.values().single())) {
      assertEquals(listOf(4, 30, 101, 99), listOf(boxScore.periods, boxScore.home.q1, boxScore.home.score, boxScore.visitor.score))
      assertEquals("Tatum", boxScore.home.playerStats.single().ln)
    }
  }

  @Test
  fun candidateThreadsNameBothTeamsNearTheStart() {
    val expected = listOf(GameThread("t1", "Post Game Thread: Celtics beat Lakers"))
    val fromFirestore = FirestoreGameThreadRepository(firestore)
        .findGameCandidateThreads(start, Team.BOS, Team.LAL, GameThreadRepository.Type.POST).test()
    // The two stores get the teams in opposite orders yet must return the same thread, so the
    // order of the teams must not matter.
    val fromRealtimeDb = RealtimeDBGameThreadRepository(database)
        .findGameCandidateThreads(start, Team.LAL, Team.BOS, GameThreadRepository.Type.POST).test()
    idle()
    fromFirestore.assertResult(expected)
    fromRealtimeDb.assertResult(expected)
  }

  @Test
  fun standingsAndTeamSeasonStats() {
    val standings = FirestoreStandingsRepository(firestore).getStandings().test()
    val record = FirestoreTeamSeasonStatsRepository(firestore).getTeamSeasonStats(Team.BOS).test()
    val missing = FirestoreTeamSeasonStatsRepository(firestore).getTeamSeasonStats(Team.MIA).test()
    idle()
    // The seed arrives as the string "1", and W and L arrive as named stat strings. The record
    // must still hold the number 1 with 50 wins and 20 losses.
    val east = standings.values().single().east.teams.single()
    assertEquals(listOf<Any>(Team.BOS, 1, 50, 20), listOf(east.team, east.seed, east.wins, east.losses))
    // The stored abbreviation GS maps to Team.GSW.
    assertEquals(Team.GSW, standings.values().single().west.teams.single().team)
    assertEquals(listOf<Any>(50, 20, "7-3"), record.values().single().let { listOf(it.wins, it.losses, it.lastTen) })
    // A team with no records document ends its stream with NoSuchElementException instead of
    // emitting.
    missing.assertError(NoSuchElementException::class.java)
  }
}
