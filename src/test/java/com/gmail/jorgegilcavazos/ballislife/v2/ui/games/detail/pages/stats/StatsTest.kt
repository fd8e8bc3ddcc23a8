/*
 * Robolectric tests for a finished game's stats page. openStats seeds the game, a Firestore box
 * score with an overtime period, two home players and one visitor, and both teams' records. It
 * then opens the game and waits until the leaders and record labels are drawn, so each test starts
 * from a loaded page. Premium must be bought before openStats, because the page is built as the
 * game opens.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats

import android.view.View
import android.widget.TextView
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.features.gopremium.GoPremiumActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.buyPremium
import com.gmail.jorgegilcavazos.ballislife.v2.ui.idle
import com.gmail.jorgegilcavazos.ballislife.v2.ui.openGame
import com.gmail.jorgegilcavazos.ballislife.v2.ui.shownTexts
import com.gmail.jorgegilcavazos.ballislife.v2.ui.startApp
import com.gmail.jorgegilcavazos.ballislife.v2.ui.tap
import com.gmail.jorgegilcavazos.ballislife.v2.ui.todaysGames
import com.gmail.jorgegilcavazos.ballislife.v2.ui.waitFor
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatsTest {
  /**
   * Assists, steals and blocks are fixed, so only points, rebounds and field goals differ between
   * players. fgm and fga are shown as made-attempted; for example, 14 and 25 give "14-25".
   */
  private fun player(fn: String, ln: String, pts: Int, reb: Int, fgm: Int, fga: Int) =
      mapOf("fn" to fn, "ln" to ln, "pts" to pts, "reb" to reb, "ast" to 5, "stl" to 2, "blk" to 1, "fgm" to fgm, "fga" to fga)

  /** Opens a final Lakers at Celtics game in overtime (the app opens the stats tab by default). */
  private fun openStats(): StatsFragment {
    todaysGames(mapOf("id" to "g1", "gameStatus" to "3", "homeAbbr" to "BOS", "visitorAbbr" to "LAL",
        "homeScore" to 112, "visitorScore" to 108, "timeUtc" to System.currentTimeMillis()))
    val firestore = FirebaseFirestore.getInstance()
    // periods 5 means four quarters plus ot1. Each side's periods add up to its score: home
    // 25+26+27+24+10 = 112 and visitor 30+20+25+27+6 = 108.
    firestore.collection("boxscores").document("g1").set(mapOf("periods" to 5,
        "home" to mapOf("q1" to 25, "q2" to 26, "q3" to 27, "q4" to 24, "ot1" to 10, "score" to 112,
            "players" to listOf(player("Jayson", "Tatum", 40, 9, 14, 25), player("Al", "Horford", 12, 11, 5, 9)),
            "stats" to mapOf("ble" to 17, "pip" to 48)),
        "visitor" to mapOf("q1" to 30, "q2" to 20, "q3" to 25, "q4" to 27, "ot1" to 6, "score" to 108,
            "players" to listOf(player("LeBron", "James", 35, 7, 13, 20)))))
    firestore.collection("records").document("BOS").set(mapOf("team" to "BOS", "wins" to 50, "losses" to 20))
    firestore.collection("records").document("LAL").set(mapOf("team" to "LAL", "wins" to 40, "losses" to 30))
    val detail = openGame(startApp(), "Celtics")
    // Returns the stats page only after the leaders and both records appear.
    return detail.childFragmentManager.fragments.filterIsInstance<StatsFragment>().single().also { stats ->
      waitFor { shownTexts(stats.requireView()).containsAll(listOf("J. Tatum", "BOS (50-20)", "LAL (40-30)")) }
    }
  }

  @Test
  fun theStatsPageShowsQuartersLeadersTeamStatsAndTheBoxScore() {
    val stats = openStats()
    val texts = shownTexts(stats.requireView())
    // The OT1 column shows 10 and 6. Leaders use an initial and surname, such as "J. Tatum" with
    // 40 points, and the visitor's field goals read "13-20".
    assertTrue(texts.toString(), texts.containsAll(listOf("LAL (40-30)", "BOS (50-20)", "OT1", "10", "6",
        "J. Tatum", "40", "L. James", "35", "A. Horford", "11", "L. James", "13-20")))
    // "J. Tatum" must not appear below the PLAYER header, because the box score starts on the
    // visitor's players.
    assertFalse("J. Tatum" in texts.dropWhile { it != "PLAYER" })

    val points = stats.requireView().findViewById<View>(R.id.categoriesCard)
    // The first category card holds points, home value then visitor value.
    assertEquals(listOf("112", "108"), listOf(R.id.homeValue, R.id.visitorValue).map {
      points.findViewById<TextView>(it).text.toString()
    })

    // Switching the box score to home lists the home leader with his "14-25" field goals.
    stats.requireView().findViewById<View>(R.id.homeButton).performClick()
    idle(100)
    assertTrue(shownTexts(stats.requireView()).dropWhile { it != "PLAYER" }.containsAll(listOf("J. Tatum", "14-25")))
  }

  @Test
  fun seasonAndAdvancedStatsSitBehindThePremiumOverlay() {
    val stats = openStats()
    // Without premium, the overlay's button starts GoPremiumActivity.
    tap(stats.requireView(), "Go Premium")
    assertEquals(GoPremiumActivity::class.java.name,
        shadowOf(stats.requireActivity()).nextStartedActivity.component!!.className)
  }

  @Test
  fun premiumUsersSeeTheAdvancedStatsOfTheBoxScore() {
    // Bought before opening, so the advanced card is built unlocked.
    buyPremium()
    val card = openStats().requireView().findViewById<View>(R.id.advancedStatsCard)
    waitFor { card.isShown }
    // The card shows the seeded stats map values 17 and 48 under their labels, and no overlay.
    assertTrue(shownTexts(card).containsAll(listOf("Biggest lead", "17", "Points in the paint", "48")))
    assertFalse("Go Premium" in shownTexts(card))
  }
}
