/*
 * Seeds the standings document in Firestore, opens the standings tab and reads each conference
 * page's texts. It checks team rows, tab titles, tab switching and the logged screen view. team
 * builds one entry with fixed losses, percentage and games-behind, so only seed, wins and streak
 * differ between teams.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.standings

import com.gmail.jorgegilcavazos.ballislife.R
import androidx.viewpager.widget.ViewPager
import com.gmail.jorgegilcavazos.ballislife.v2.ui.home.HomeFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.idle
import com.gmail.jorgegilcavazos.ballislife.v2.ui.standings.ConferenceStandingsFragment.Conference
import com.gmail.jorgegilcavazos.ballislife.v2.ui.shownTexts
import com.gmail.jorgegilcavazos.ballislife.v2.ui.startApp
import com.gmail.jorgegilcavazos.ballislife.v2.ui.todaysGames
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StandingsTest {
  private fun team(key: String, seed: String, wins: String, streak: String) = mapOf("abbreviation" to key,
      "seed" to seed, "stats" to listOf(mapOf("name" to "W", "value" to wins), mapOf("name" to "L", "value" to "5"),
          mapOf("name" to "PCT", "value" to ".800"), mapOf("name" to "GB", "value" to "-"),
          mapOf("name" to "STRK", "value" to streak)))

  @Test
  fun westAndEastTabsListTheirTeamsBySeed() {
    todaysGames()
    // West is stored out of seed order, Warriors before Lakers, and must be shown sorted by seed:
    // Lakers 1, then Warriors 2.
    FirebaseFirestore.getInstance().collection("standings").document("current").set(mapOf(
        "west" to listOf(team("GS", "2", "18", "L1"), team("LAL", "1", "20", "W4")),
        "east" to listOf(team("BOS", "1", "19", "W2"))))
    val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
    analytics.events.clear()
    val activity = startApp()
    activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.nav_standings
    idle(1000)
    val home = activity.supportFragmentManager.fragments.single { it is HomeFragment }
    val standings = home.childFragmentManager.findFragmentById(R.id.homeContent)!!
    // Collects one conference page's texts, drops the empty ones and skips the first six, so only
    // team rows are compared.
    fun page(conference: Conference) = shownTexts(standings.childFragmentManager.fragments
        .filterIsInstance<ConferenceStandingsFragment>().single { it.conference == conference }.requireView())
        .filter { it.isNotEmpty() }.drop(6)
    // Each row reads seed, team name, W, L, PCT, GB and streak, with the abbreviation shown as the
    // team name.
    assertEquals(listOf("1", "Lakers", "20", "5", ".800", "-", "W4", "2", "Warriors", "18", "5", ".800", "-", "L1"),
        page(Conference.WEST))
    val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
    assertEquals(listOf("West", "East"), (0..1).map { tabs.getTabAt(it)!!.text })
    tabs.getTabAt(1)!!.select()
    idle(1000)
    // Selecting the East tab also moves the ViewPager to page 1.
    assertEquals(1, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
    assertEquals(listOf("1", "Celtics", "19", "5", ".800", "-", "W2"), page(Conference.EAST))
    // The most recent screen_view event must name the standings screen.
    assertEquals("standings", analytics.events.last { it.first == "screen_view" }.second!!.getString("screen_name"))
  }
}
