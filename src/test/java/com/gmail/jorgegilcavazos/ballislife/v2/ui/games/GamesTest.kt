/*
 * Tests the Games tab. Each test writes game documents for a day, starts the app and reads the
 * rows of the on-screen day page as lists of shown texts. day() finds the resumed page and waits
 * until its progress bar hides, so rows() and header reads come after the games have loaded.
 * Billing is reset before and after each test so premium state does not carry across. Tests that
 * make Firestore fail or change the default time zone restore them in finally.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games

import android.view.View
import android.widget.CompoundButton
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.billingclient.api.BillingClient
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.v2.ui.SwishActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.buyPremium
import com.gmail.jorgegilcavazos.ballislife.v2.ui.idle
import com.gmail.jorgegilcavazos.ballislife.v2.ui.shownTexts
import com.gmail.jorgegilcavazos.ballislife.v2.ui.startApp
import com.gmail.jorgegilcavazos.ballislife.v2.ui.todaysGames
import com.gmail.jorgegilcavazos.ballislife.v2.ui.waitFor
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.GameDayFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class GamesTest {
  /**
   * Every game gets the same home and visitor abbreviations unless a field overrides them. In the
   * expected rows, status "1" shows a start time, "2" shows a clock or period, and "3" shows
   * Final.
   */
  private fun game(id: String, status: String, vararg fields: Pair<String, Any>) =
      mapOf("id" to id, "gameStatus" to status, "homeAbbr" to "BOS", "visitorAbbr" to "LAL") + fields

  @Before
  @After
  fun forgetPurchases() = BillingClient.reset()

  /**
   * Assumes one top-level fragment that holds exactly one child, the games screen; single() throws
   * otherwise.
   */
  private fun SwishActivity.games() = supportFragmentManager.fragments.single().childFragmentManager.fragments.single()

  /** The page of the day on screen (the pager resumes only the current page), once its games are read. */
  private fun SwishActivity.day(): Fragment {
    // The pager keeps neighbouring pages alive, so isResumed picks the one on screen. single fails
    // if none, or more than one, is resumed.
    fun page() = games().childFragmentManager.fragments.single { it is GameDayFragment && it.isResumed }
    waitFor { !page().requireView().findViewById<View>(R.id.progressBar).isShown }
    return page()
  }

  private fun SwishActivity.rows(): List<List<String>> {
    val list = day().requireView().findViewById<RecyclerView>(R.id.recyclerView)
    // Rows are the list's laid-out children. The first row is the hide-scores card until that card
    // is closed.
    return (0 until list.childCount).map { shownTexts(list.getChildAt(it)) }
  }

  private fun SwishActivity.header() = findViewById<TextView>(R.id.dateText).text.toString()

  private fun SwishActivity.tap(id: Int) {
    findViewById<View>(id).performClick()
    idle(100)
  }

  /**
   * Offsets the current local date by the given days; inDays(0) is today.
   */
  private fun inDays(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }

  /**
   * Writes without clearing the collection, so it is called after todaysGames, which clears it.
   */
  private fun tomorrows(game: Map<String, Any>) = FirebaseFirestore.getInstance().collection("games")
      .document(game["id"] as String)
      .set(game + ("date" to SimpleDateFormat("yyyyMMdd", Locale.US).format(inDays(1).time)))

  /**
   * The header text for days other than yesterday, today and tomorrow.
   */
  private fun named(day: Calendar) = SimpleDateFormat("EEEE, MMMM d", Locale.US).format(day.time)

  @Test
  fun thePagerNamesEachDayAndShowsItsGames() {
    todaysGames(game("t1", "3"))
    tomorrows(game("m1", "1", "homeAbbr" to "MIA"))
    val activity = startApp()
    assertEquals("Today", activity.header())
    assertTrue(shownTexts(activity.day().requireView()).contains("Celtics"))
    activity.tap(R.id.buttonNext)
    assertEquals("Tomorrow", activity.header())
    assertTrue(shownTexts(activity.day().requireView()).contains("Heat"))
    activity.tap(R.id.buttonNext)
    assertEquals(named(inDays(2)), activity.header())
    repeat(3) { activity.tap(R.id.buttonPrev) }
    // Two steps forward reach today+2, which is named by date; three steps back from there land on
    // today−1.
    assertEquals("Yesterday", activity.header())
  }

  @Test
  fun aPickedDateOpensItsDay() {
    todaysGames()
    val activity = startApp()
    activity.tap(R.id.calendarContainer)
    val picker = activity.games().childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
    // Picks a day two away that stays in the current month, so the picker's current month grid
    // holds it. On the 10th, for example, the target is the 8th; on the 1st or 2nd the offset is
    // +2.
    val offset = if (inDays(0).get(Calendar.DAY_OF_MONTH) > 2) -2 else 2
    // todayInUtcMilliseconds is today at midnight UTC. Adding whole days of 86,400,000 ms gives
    // the value that grid items are compared against for equality.
    val target = MaterialDatePicker.todayInUtcMilliseconds() + offset * 86400000L
    fun grids(view: View): List<GridView> = when (view) {
      is GridView -> listOf(view)
      is android.view.ViewGroup -> (0 until view.childCount).flatMap { grids(view.getChildAt(it)) }
      else -> emptyList()
    }
    // The picker can lay out several month grids, so the grid holding the target is chosen.
    val grid = grids(picker.dialog!!.window!!.decorView).first { g ->
      (0 until g.count).any { g.adapter.getItem(it) == target }
    }
    val position = (0 until grid.count).first { grid.adapter.getItem(it) == target }
    // GridView children are only the visible cells, so the child index is the position minus
    // firstVisiblePosition.
    grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, 0)
    picker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
    idle(100)
    assertEquals(named(inDays(offset)), activity.header())
  }

  @Test
  fun aDayWithoutGamesSaysSo() {
    todaysGames()
    val day = startApp().day().requireView()
    // A day with no games shows only the message.
    assertEquals(listOf("No games on this day"), shownTexts(day))
    assertFalse(day.findViewById<View>(R.id.progressBar).isShown)
  }

  @Test
  fun pullingDownReadsTheDayAgain() {
    todaysGames(game("f1", "3"))
    val firestore = FirebaseFirestore.getInstance()
    // Reads fail until failWith(null), so the first load shows nothing, not even the no-games
    // message.
    firestore.failWith(FirebaseFirestoreException("offline", FirebaseFirestoreException.Code.UNAVAILABLE))
    try {
      val activity = startApp()
      assertEquals(emptyList<String>(), shownTexts(activity.day().requireView()))
      firestore.failWith(null)
      val pull = activity.day().requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
      // The listener that the pull calls at the end of the spinner's animation, which Robolectric does not run.
      ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(pull, "mListener").onRefresh()
      // The direct call skips the layout's own state change, so isRefreshing is true only because
      // the app's listener sets it.
      assertTrue(pull.isRefreshing)
      waitFor { !pull.isRefreshing }
      // Row 1 because row 0 is the hide-scores card. A document without scores shows 0 for both
      // teams.
      assertEquals(listOf("Lakers", "0", "Celtics", "0", "Final"), activity.rows()[1])
      assertFalse(pull.isRefreshing)
    } finally {
      // Cleared again in finally so that a failed assertion does not leave reads failing for later
      // tests.
      firestore.failWith(null)
    }
  }

  @Test
  fun theHideScoresCardTellsFreeUsersItIsPremiumAndClosesOnATap() {
    todaysGames(game("f1", "3", "homeScore" to 101))
    tomorrows(game("m1", "1", "homeAbbr" to "MIA", "isStartTimeTBD" to true))
    val activity = startApp()
    // A free user sees the card with a premium notice in place of the toggle.
    assertEquals(listOf("Hide scores", "Hiding scores is a premium feature. Tap to close."), activity.rows()[0])
    // Tapping the card removes it, so the game moves up to row 0.
    activity.day().requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
    idle(100)
    assertEquals(listOf("Lakers", "0", "Celtics", "101", "Final"), activity.rows()[0])
    activity.tap(R.id.buttonNext)
    // Tomorrow's game has its start time TBD. The second row shows no text, so it reads as an
    // empty list.
    assertEquals(listOf(listOf("Lakers", "Heat", "TBD"), listOf()), activity.rows())
  }

  @Test
  fun thePremiumToggleHidesAndShowsTheScores() {
    // Bought before startApp so the app starts as premium; the card then shows the toggle with
    // empty text.
    buyPremium()
    todaysGames(game("f1", "3", "homeScore" to 101, "visitorScore" to 99, "isPlayoffSeries" to true,
        "homeSeriesWins" to 3, "visitorSeriesWins" to 1))
    val activity = startApp()
    fun toggle() = activity.day().requireView().findViewById<CompoundButton>(R.id.toggle).performClick()
    assertEquals(listOf("Hide scores", ""), activity.rows()[0])
    toggle()
    idle(100)
    // With scores hidden, both scores show as dashes and the series line is dropped.
    assertEquals(listOf("Lakers", "-", "Celtics", "-", "Final"), activity.rows()[1])
    toggle()
    idle(100)
    // With home series wins 3 and visitor wins 1, the line names the home abbreviation as the
    // leader, 3-1.
    assertEquals(listOf("Lakers", "99", "Celtics", "101", "Final", "BOS leads 3-1"), activity.rows()[1])
  }

  /**
   * The tall screen lays out all eleven rows: the card, nine games and a last row, which drop(1)
   * and dropLast(1) strip off.
   */
  @Test
  @Config(qualifiers = "h2000dp")
  fun aDaysRowsShowEachGameState() {
    val zone = TimeZone.getDefault()
    // Start times are stored as Eastern text; fixing the default zone to New York keeps the shown
    // times equal to the stored ones.
    TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
    try {
      todaysGames(
          game("p1", "1", "startTimeEastern" to "7:30 PM", "broadcasters" to listOf("ESPN", "TNT")),
          game("p2", "1", "isStartTimeTBD" to true, "broadcasters" to listOf("ESPN")),
          game("p3", "1", "isPostponed" to true, "startTimeEastern" to "8:00 PM"),
          game("l1", "2", "periodValue" to 3, "gameClock" to "5:32", "homeScore" to 70, "visitorScore" to 68,
              "broadcasters" to listOf("ABC"), "isPlayoffSeries" to true, "homeSeriesWins" to 2, "visitorSeriesWins" to 2),
          game("l2", "2", "periodValue" to 2, "isHalftime" to true, "isPlayoffSeries" to true,
              "homeSeriesWins" to 1, "visitorSeriesWins" to 3),
          game("l3", "2", "periodValue" to 4, "isEndOfQtr" to true),
          game("l4", "2", "periodValue" to 6, "gameClock" to "1:00"),
          game("l5", "2", "periodValue" to 5, "isEndOfQtr" to true),
          game("f1", "3", "homeScore" to 101, "visitorScore" to 99, "isPlayoffSeries" to true,
              "homeSeriesWins" to 4, "visitorSeriesWins" to 2))
      // Rows come out final first, then live, then scheduled, unlike the input order. Period 5
      // reads OT1 and period 6 reads OT2, while the end of period 4 reads "End of Q4". A final 4-2
      // series reads "wins" and a live 2-2 reads "Series tied". Broadcasters are joined with " /
      // ", a postponed game shows PPD instead of its time, and "" entries are blank TextViews.
      assertEquals(listOf(
          listOf("Lakers", "99", "Celtics", "101", "Final", "BOS wins 4-2"),
          listOf("Lakers", "68", "Celtics", "70", "5:32", "Q3", "ABC", "Series tied 2-2"),
          listOf("Lakers", "0", "Celtics", "0", "Halftime", "", "LAL leads 3-1"),
          listOf("Lakers", "0", "Celtics", "0", "End of Q4", ""),
          listOf("Lakers", "0", "Celtics", "0", "1:00", "OT2", ""),
          listOf("Lakers", "0", "Celtics", "0", "End of OT1", ""),
          listOf("Lakers", "Celtics", "7:30 PM", "ESPN / TNT"),
          listOf("Lakers", "Celtics", "TBD"),
          listOf("Lakers", "Celtics", "PPD")), startApp().rows().drop(1).dropLast(1))
    } finally {
      TimeZone.setDefault(zone)
    }
  }
}
