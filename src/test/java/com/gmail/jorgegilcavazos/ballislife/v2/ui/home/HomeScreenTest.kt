/*
 * Robolectric tests for the home screen's games list and bottom bar in free, premium and playoff
 * modes, plus the in-app review rule. Billing is reset before and after each test, and Remote
 * Config defaults are cleared afterward, so a purchase or the playoffs flag never leaks into
 * another test. game builds a final Lakers at Celtics game whose extra fields override the
 * defaults. scrollGames drags the list with synthetic touches and confirms that it scrolled.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.home

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.features.gopremium.GoPremiumActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.buyPremium
import com.gmail.jorgegilcavazos.ballislife.v2.ui.idle
import com.gmail.jorgegilcavazos.ballislife.v2.ui.playoffs.BracketFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.shownTexts
import com.gmail.jorgegilcavazos.ballislife.v2.ui.startApp
import com.gmail.jorgegilcavazos.ballislife.v2.ui.todaysGames
import com.gmail.jorgegilcavazos.ballislife.v2.ui.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
  /**
   * In Map plus, later pairs replace earlier ones, so a field such as gameStatus overrides the
   * default.
   */
  private fun game(id: String, vararg fields: Pair<String, Any>) =
      mapOf("id" to id, "gameStatus" to "3", "homeAbbr" to "BOS", "visitorAbbr" to "LAL") + fields

  @Before
  fun forgetPurchases() = BillingClient.reset()

  @After
  fun tearDown() {
    BillingClient.reset()
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
  }

  @Test
  fun theGoPremiumBannerTakesTheFailedAdsPlaceAndOpensGoPremium() {
    // A day with no games.
    todaysGames()
    val activity = startApp()
    val banner = activity.findViewById<View>(R.id.goPremiumCtaContainer)
    // With no ad loaded, the banner is visible in the ad's place.
    assertTrue(banner.isShown)
    banner.performClick()
    assertEquals(GoPremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    // The click is logged as a go_premium analytics event.
    assertEquals("go_premium", FirebaseAnalytics.getInstance(activity).events.last().first)
  }

  /** Drags the day's list of twelve games up by a finger's move. */
  private fun scrollGames(activity: Activity) {
    val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
    // Waits until rows exist before dragging them.
    waitFor { list.childCount > 2 }
    val t = SystemClock.uptimeMillis()
    // Presses at y 300, then ten moves of 25px each reach y 50 over 100ms, then releases: a 250px
    // upward drag.
    list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 300f, 0))
    (1..10).forEach { list.dispatchTouchEvent(MotionEvent.obtain(t, t + it * 10, MotionEvent.ACTION_MOVE, 50f, 300f - it * 25, 0)) }
    list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 50f, 50f, 0))
    idle(1000)
    // Proves the drag scrolled, so the bar checks that follow mean something.
    assertTrue(list.computeVerticalScrollOffset() > 0)
  }

  @Test
  fun forFreeUsersTheBarStaysOnScroll() {
    todaysGames(*Array(12) { game("g$it") })
    val activity = startApp()
    scrollGames(activity)
    // For free users the bar never slides away.
    assertEquals(0f, activity.findViewById<View>(R.id.bottomNavView).translationY)
  }

  @Test
  fun forPremiumUsersTheBarHidesOnScrollAndADayChangeSlidesItUp() {
    buyPremium()
    todaysGames(*Array(12) { game("g$it") })
    val activity = startApp()
    // Premium hides the ad area.
    assertFalse(activity.findViewById<View>(R.id.adContainer).isShown)
    val bar = activity.findViewById<View>(R.id.bottomNavView)
    scrollGames(activity)
    // A positive translationY means the bar slid down out of view.
    assertTrue(bar.translationY > 0)
    // Moving to the next day brings the bar back to 0.
    activity.findViewById<View>(R.id.buttonNext).performClick()
    idle(1000)
    assertEquals(0f, bar.translationY)
  }

  @Test
  fun duringThePlayoffsTheBarOpensThePlayoffsPage() {
    // Turns playoff mode on through a Remote Config default; tearDown clears it.
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_playoffs" to true))
    // p1 is a series the home team leads 3 to 2; r1 is a regular game.
    todaysGames(game("p1", "isPlayoffSeries" to true, "homeSeriesWins" to 3, "visitorSeriesWins" to 2), game("r1"))
    val activity = startApp()
    val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavView)
    // During the playoffs the standings item is relabeled Playoffs.
    assertEquals("Playoffs", bar.menu.findItem(R.id.nav_standings).title)
    bar.selectedItemId = R.id.nav_standings
    idle(100)
    // The page sits in the single root fragment's homeContent container.
    val page = activity.supportFragmentManager.fragments.single().childFragmentManager.findFragmentById(R.id.homeContent)
    assertTrue(page is BracketFragment)
    // The bracket first shows a single empty text, so this waits for real content.
    waitFor { shownTexts(page!!.requireView()) != listOf("") }
    // Visitor name and series wins come first, then home: Lakers 2, Celtics 3.
    assertEquals(listOf("Lakers 2 - 3 Celtics"), shownTexts(page!!.requireView()))
  }

  @Test
  fun theReviewIsRequestedOnlyOnceTheRuleHolds() {
    todaysGames()
    val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("local_prefs", Context.MODE_PRIVATE)
    val threeDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)
    // Four sessions starting three days ago does not yet trigger a review.
    prefs.edit().putInt("number_of_sessions", 4).putLong("first_session_millis", threeDaysAgo).commit()
    startApp()
    assertFalse(prefs.contains("last_review_launch_millis"))
    // Raising the count to 15 makes the next launch request a review and record its time.
    prefs.edit().putInt("number_of_sessions", 15).commit()
    val activity = startApp()
    assertTrue(prefs.contains("last_review_launch_millis"))
    activity.supportFragmentManager.run { beginTransaction().remove(fragments.single()).commitNow() }
  }
}
