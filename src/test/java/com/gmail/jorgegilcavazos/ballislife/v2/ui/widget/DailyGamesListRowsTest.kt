package com.gmail.jorgegilcavazos.ballislife.v2.ui.widget

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.FirestoreGameRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefsImpl
import com.gmail.jorgegilcavazos.ballislife.v2.ui.widget.dailygamelist.DailyGamesListRemoteViewsFactory
import com.google.firebase.firestore.FirebaseFirestore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DailyGamesListRowsTest {
  @Test
  fun rowsShowTodaysGamesWithTheFavouriteTeamFirst() {
    val context = RuntimeEnvironment.getApplication()
    val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
    val firestore = FirebaseFirestore("""{
      "games/w1": {"id": "w1", "date": "$today", "gameStatus": "3", "homeAbbr": "BOS", "visitorAbbr": "LAL", "homeScore": 101},
      "games/w2": {"id": "w2", "date": "$today", "gameStatus": "2", "homeAbbr": "MIA", "visitorAbbr": "NYK",
        "periodValue": 5, "gameClock": "3:12"}}""")
    val prefs = GeneralPrefsImpl(context.getSharedPreferences("d", 0), context.getSharedPreferences("l", 0))
    prefs.setFavoriteTeam("MIA")
    val factory = DailyGamesListRemoteViewsFactory(context, FirestoreGameRepository(firestore, prefs), prefs,
        R.layout.v2_daily_games_list_item_layout_small)
    // The host calls onDataSetChanged off the main thread, which delivers the store's results.
    val loader = thread { factory.onDataSetChanged() }
    while (loader.isAlive) {
      shadowOf(Looper.getMainLooper()).idle()
      loader.join(10)
    }
    val rows = (0 until factory.count).map { factory.getViewAt(it).apply(context, FrameLayout(context)) }
    fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()
    assertEquals(listOf("MIA", "BOS"), rows.map { text(it, R.id.homeAbbr) })
    assertEquals("3:12 OT1", text(rows[0], R.id.clock))
    assertEquals("101", text(rows[1], R.id.homeScore))
    assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.postGame)!!.visibility)
  }
}
