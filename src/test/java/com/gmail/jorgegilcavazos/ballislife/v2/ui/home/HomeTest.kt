/*
 * Drives the whole app under Robolectric to check the home screen. One test seeds a single
 * finished game and reads the rendered texts. The other walks the bottom navigation bar through
 * every tab and then presses back. Each test seeds today's games before startApp, so the Games
 * page has data when it opens.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.home

import androidx.fragment.app.Fragment
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.DiscussFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.GamesFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.HighlightsFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.idle
import com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.SettingsFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.shownTexts
import com.gmail.jorgegilcavazos.ballislife.v2.ui.standings.StandingsFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.startApp
import com.gmail.jorgegilcavazos.ballislife.v2.ui.todaysGames
import com.gmail.jorgegilcavazos.ballislife.v2.ui.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
  @Test
  fun appStartsOnTheGamesPageWithTheDaysGames() {
    // One game: BOS at home beat LAL 112-108. The assertion below expects status "3" to read as
    // "Final" and the abbreviations to show as team names.
    todaysGames(mapOf("id" to "h1", "gameStatus" to "3", "homeAbbr" to "BOS", "visitorAbbr" to "LAL",
        "homeScore" to 112, "visitorScore" to 108, "periodValue" to 4, "totalPeriods" to 4))
    val screen = startApp().window.decorView
    // Loading is asynchronous, so the test waits for the first team name before checking the whole
    // set at once.
    waitFor { "Lakers" in shownTexts(screen) }
    assertTrue(shownTexts(screen).containsAll(listOf("Lakers", "108", "Celtics", "112", "Final")))
  }

  @Test
  fun eachTabOpensItsPageAndBackReturnsToGames() {
    todaysGames()
    val activity = startApp()
    val home = activity.supportFragmentManager.fragments.single() as HomeFragment
    val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavView)
    // This looks the page up on each call, because every tab swap puts a new fragment in
    // homeContent.
    fun page(): Fragment = home.childFragmentManager.findFragmentById(R.id.homeContent)!!
    assertTrue(page() is GamesFragment)
    // mapOf keeps insertion order, so the tabs are visited in this order and the loop ends back on
    // Games.
    mapOf(R.id.nav_highlights to HighlightsFragment::class.java, R.id.nav_discuss to DiscussFragment::class.java,
        R.id.nav_standings to StandingsFragment::class.java, R.id.nav_settings to SettingsFragment::class.java,
        R.id.nav_games to GamesFragment::class.java).forEach { (item, pageClass) ->
      bar.selectedItemId = item
      idle(100)
      assertEquals(pageClass, page().javaClass)
    }
    bar.selectedItemId = R.id.nav_settings
    idle(100)
    // Back from a tab other than Games returns to Games instead of leaving; a second back then
    // finishes the activity.
    activity.onBackPressedDispatcher.onBackPressed()
    idle(100)
    assertTrue(page() is GamesFragment)
    activity.onBackPressedDispatcher.onBackPressed()
    assertTrue(activity.isFinishing)
  }
}
