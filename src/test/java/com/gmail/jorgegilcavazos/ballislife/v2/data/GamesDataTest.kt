/*
 * Runs the Firestore and Realtime Database game repositories against the same three games. The
 * tests cover day lists, live updates of one game, errors ending the streams, and the Remote
 * Config flag that picks which repository the module factory provides. Firestore is built from
 * JSON keyed by document path, and the Realtime Database from a nested tree under v3/games.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data

import android.content.Context
import android.os.Looper
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DataModuleV2
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DataModuleV2_ProvideGameRepositoryFactory
import com.gmail.jorgegilcavazos.ballislife.data.firebase.remoteconfig.RemoteConfigImpl_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.FirestoreGameRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.FirestoreGameRepository_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.RealtimeDBGameRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.RealtimeDBGameRepository_Factory
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefsImpl
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GamesDataTest {
  /**
   * Only year, month and day are set, and the time of day stays at construction time. g1 and g2
   * share this day while g3 is dated the next one, so a day query must return g1 and g2 only.
   */
  private val day = Calendar.getInstance().apply { set(2019, Calendar.MARCH, 15) }
  private val g1 = """{"id": "g1", "date": "20190315", "gameStatus": "3", "homeAbbr": "BOS", "visitorAbbr": "LAL", "homeScore": 101}"""
  private val g2 = """{"id": "g2", "date": "20190315", "gameStatus": "1", "homeAbbr": "MIA", "visitorAbbr": "NYK"}"""
  private val g3 = """{"id": "g3", "date": "20190316", "gameStatus": "1", "homeAbbr": "BOS", "visitorAbbr": "NYK"}"""
  private val firestore = FirebaseFirestore("""{"games/g1": $g1, "games/g2": $g2, "games/g3": $g3}""")
  private val database = FirebaseDatabase("""{"v3": {"games": {"g1": $g1, "g2": $g2, "g3": $g3}}}""")
  /**
   * Setting BOS as favourite here applies to every repository the tests build. So g1, with BOS at
   * home, is flagged and g2 is not.
   */
  private val prefs = RuntimeEnvironment.getApplication().let {
    GeneralPrefsImpl(it.getSharedPreferences("d", Context.MODE_PRIVATE), it.getSharedPreferences("l", Context.MODE_PRIVATE))
        .apply { setFavoriteTeam("BOS") }
  }

  /**
   * Runs every task queued on the main looper, so results posted there reach the test observers
   * before the assertions.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  @Test
  fun dayGamesFromEachStoreFlagTheFavoriteTeam() {
    val fromFirestore = FirestoreGameRepository(firestore, prefs).getDayGames(day).test()
    val fromRealtimeDb = RealtimeDBGameRepository(database, prefs).getDayGamesOnce(day).test()
    idle()
    // single() also requires that each stream emitted exactly one list so far.
    for (games in listOf(fromFirestore.values().single(), fromRealtimeDb.values().single())) {
      assertEquals(listOf("g1" to true, "g2" to false), games.map { it.id to it.featuresFavTeam })
    }
  }

  @Test
  fun liveGameUpdateReachesTheListener() {
    val updates = FirestoreGameRepository(firestore, prefs).getGame("g1").test()
    val rtdbUpdates = RealtimeDBGameRepository(database, prefs).getGame("g1").test()
    idle()
    firestore.collection("games").document("g1").set(mapOf("id" to "g1", "gameStatus" to "3", "homeAbbr" to "BOS",
        "visitorAbbr" to "LAL", "homeScore" to 104))
    // The Firestore document is replaced whole, while the Realtime Database changes only the score
    // child. Both streams must emit 101 first and then 104.
    database.reference.child("v3/games/g1/homeScore").setValue(104)
    idle()
    assertEquals(listOf(101, 104), updates.values().map { it.home.score })
    assertEquals(listOf(101, 104), rtdbUpdates.values().map { it.home.score })
  }

  @Test
  fun storeFailuresEndTheStreams() {
    firestore.failWith(FirebaseFirestoreException("denied", FirebaseFirestoreException.Code.PERMISSION_DENIED))
    database.failWith(DatabaseError.fromCode(DatabaseError.PERMISSION_DENIED))
    // Failures are configured before any repository subscribes, so each stream's first read
    // receives the error and terminates.
    val once = FirestoreGameRepository(firestore, prefs).getDayGamesOnce(day).test()
    val live = FirestoreGameRepository(firestore, prefs).getDayGames(day).test()
    val rtdb = RealtimeDBGameRepository(database, prefs).getDayGames(day).test()
    idle()
    once.assertError(FirebaseFirestoreException::class.java)
    live.assertError(FirebaseFirestoreException::class.java)
    rtdb.assertError(DatabaseException::class.java)
  }

  @Test
  fun remoteConfigChoosesTheStore() {
    val factory = DataModuleV2_ProvideGameRepositoryFactory(DataModuleV2(), RemoteConfigImpl_Factory.INSTANCE,
        FirestoreGameRepository_Factory({ firestore }, { prefs }), RealtimeDBGameRepository_Factory({ database }, { prefs }), 0)
    // The two get() calls return different types after the default changes, so the factory is
    // expected to read the flag on every call.
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("use_realtime_db" to true))
    assertTrue(factory.get() is RealtimeDBGameRepository)
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("use_realtime_db" to false))
    assertTrue(factory.get() is FirestoreGameRepository)
  }
}
