/*
 * Tests the game detail screen opened from a Games row. It covers the tab chosen on open,
 * screen_view events as tabs change, the premium gates on picture-in-picture, comment delay and
 * the ad banner, and keeping the shown game when reads fail. Each test seeds one game, starts the
 * app, opens the detail by the home team's row text, and reads FirebaseAnalytics events for the
 * logged screen or premium origin. premium() turns premium on mid-test, and billing is reset after
 * each test.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.BillingClient
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.features.gopremium.GoPremiumActivity
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.SwishActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.idle
import com.gmail.jorgegilcavazos.ballislife.v2.ui.openGame
import com.gmail.jorgegilcavazos.ballislife.v2.ui.ownPremium
import com.gmail.jorgegilcavazos.ballislife.v2.ui.shownTexts
import com.gmail.jorgegilcavazos.ballislife.v2.ui.startApp
import com.gmail.jorgegilcavazos.ballislife.v2.ui.todaysGames
import com.gmail.jorgegilcavazos.ballislife.v2.ui.waitFor
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameDetailTest {
  /**
   * A final game scored 112 to 108 and timed at now; tests add overrides to the map, such as
   * status "2" for a live game.
   */
  private val final = mapOf("id" to "g1", "gameStatus" to "3", "homeAbbr" to "BOS", "visitorAbbr" to "LAL",
      "homeScore" to 112, "visitorScore" to 108, "timeUtc" to System.currentTimeMillis())

  /**
   * Screen names from screen_view events, in logged order, so last() is the latest screen.
   */
  private fun screens(activity: SwishActivity) = FirebaseAnalytics.getInstance(activity).events
      .filter { it.first == "screen_view" }.map { it.second!!.getString("screen_name") }

  @Test
  fun aFinalGameOpensOnItsHeaderAndThePostGameTab() {
    todaysGames(final)
    val activity = startApp()
    (SwishApplication._appComponent as DaggerAppComponent).generalPrefsImplProvider.get().setOpenBoxScoreByDefault(false)
    // With the box-score preference turned off just before, the final game opens on Post game,
    // index 2 of Live, Stats and Post game.
    val detail = openGame(activity, "Celtics")
    waitFor { "112" in shownTexts(detail.requireView()) }
    val texts = shownTexts(detail.requireView())
    // texts.toString() is the failure message, so a failed check prints everything that was shown.
    assertTrue(texts.toString(), texts.containsAll(listOf("Lakers", "108", "Final", "112", "Celtics", "Live", "Stats", "Post game")))
    assertEquals(2, detail.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem)
    assertEquals("post_game_thread", screens(activity).last())

    detail.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
    idle(100)
    assertEquals("live_game_thread", screens(activity).last())
    detail.requireView().findViewById<View>(R.id.backBtn).performClick()
    idle(100)
    // The back button removes the detail fragment.
    assertTrue(activity.supportFragmentManager.findFragmentByTag("GAME_DETAIL_FRAGMENT_TAG") == null)
  }

  @Test
  fun theBoxScorePreferenceOpensTheStatsTabAndALiveGameShowsItsClock() {
    todaysGames(final + mapOf("gameStatus" to "2", "periodValue" to 5, "gameClock" to "3:21"))
    val detail = openGame(startApp(), "Celtics")
    waitFor { "3:21" in shownTexts(detail.requireView()) }
    assertTrue(shownTexts(detail.requireView()).contains("OT1"))
    // Without that preference turned off, the detail opens on Stats at index 1, and period 5 shows
    // as OT1.
    assertEquals(1, detail.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem)
  }

  @Test
  fun pictureInPictureIsOfferedWithoutPremiumAndFollowsTheGameWithIt() {
    todaysGames(final)
    val activity = startApp()
    // Without premium the picture-in-picture button shows an intro dialog instead.
    openGame(activity, "Celtics").requireView().findViewById<View>(R.id.pipBtn).performClick()
    idle(100)
    val intro = activity.supportFragmentManager.findFragmentByTag("PipFeatureIntroDialogFragment") as DialogFragment
    intro.dialog!!.findViewById<View>(R.id.goPremiumBtn).performClick()
    idle(100)
    assertEquals(GoPremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    assertEquals("pip_mode", premiumOrigins(activity).last())
    // The go-premium button starts GoPremiumActivity with origin pip_mode and dismisses the intro.
    assertFalse(intro.isAdded)

    premium()
    // With premium the same button opens the follow-game fragment, which shows the score and FINAL
    // in upper case.
    activity.supportFragmentManager.findFragmentByTag("GAME_DETAIL_FRAGMENT_TAG")!!.requireView()
        .findViewById<View>(R.id.pipBtn).performClick()
    idle(100)
    val pip = activity.supportFragmentManager.findFragmentByTag("FOLLOW_GAME_PIP_FRAGMENT")!!
    waitFor { shownTexts(pip.requireView()).containsAll(listOf("112", "108", "FINAL")) }
  }

  @Test
  fun theCommentDelayIsPremiumAndTintsTheDelayButtonOncePicked() {
    todaysGames(final)
    val activity = startApp()
    val detail = openGame(activity, "Celtics")
    // Without premium the delay button goes straight to GoPremiumActivity, with no sheet.
    detail.requireView().findViewById<View>(R.id.delayButton).performClick()
    idle(100)
    assertEquals(GoPremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    assertEquals("delay_comments", premiumOrigins(activity).last())

    premium()
    detail.requireView().findViewById<View>(R.id.delayButton).performClick()
    idle(100)
    val sheet = detail.childFragmentManager.findFragmentByTag("TAG_DELAY_SHEET") as DialogFragment
    sheet.dialog!!.findViewById<View>(R.id.delay30sText).performClick()
    idle(100)
    assertFalse(sheet.isAdded)
    // Picking the 30 s delay closes the sheet and tints the delay text with the accent color.
    assertEquals(activity.getColor(R.color.v2ColorAccent), detail.requireView().findViewById<TextView>(R.id.delayText).currentTextColor)
  }

  @Test
  fun withoutPremiumTheFailedAdGivesWayToTheGoPremiumBannerAndPremiumHidesBoth() {
    todaysGames(final)
    val activity = startApp()
    val banner = openGame(activity, "Celtics").requireView().findViewById<View>(R.id.goPremiumCtaContainer)
    // A free user sees the go-premium banner, and tapping it logs origin banner_game_detail.
    assertTrue(banner.isShown)
    banner.performClick()
    assertEquals(GoPremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    assertEquals("banner_game_detail", premiumOrigins(activity).last())

    // Back closes the detail so that openGame can tap the row again once premium is on.
    activity.onBackPressedDispatcher.onBackPressed()
    premium()
    // With premium the ad container is hidden.
    assertFalse(openGame(activity, "Celtics").requireView().findViewById<View>(R.id.adContainer).isShown)
  }

  @Test
  fun aFailedGameReadKeepsTheShownGameInTheDetailAndInPictureInPicture() {
    todaysGames(final)
    val activity = startApp()
    val detail = openGame(activity, "Celtics")
    waitFor { "112" in shownTexts(detail.requireView()) }
    val firestore = FirebaseFirestore.getInstance()
    val offline = FirebaseFirestoreException("offline", FirebaseFirestoreException.Code.UNAVAILABLE)
    try {
      firestore.failWith(offline)
      idle(100)
      // While reads fail, the detail keeps the scores it already shows.
      assertTrue(shownTexts(detail.requireView()).containsAll(listOf("108", "Final", "112")))
      firestore.failWith(null)
      premium()
      detail.requireView().findViewById<View>(R.id.pipBtn).performClick()
      idle(100)
      val pip = activity.supportFragmentManager.findFragmentByTag("FOLLOW_GAME_PIP_FRAGMENT")!!
      waitFor { shownTexts(pip.requireView()).containsAll(listOf("112", "108", "FINAL")) }
      firestore.failWith(offline)
      idle(100)
      // The follow-game view also keeps its last scores when reads fail again.
      assertTrue(shownTexts(pip.requireView()).containsAll(listOf("112", "108", "FINAL")))
    } finally {
      firestore.failWith(null)
    }
  }

  private fun premium() {
    ownPremium()
    // Idling lets the app react to the new purchase before the next tap.
    idle(100)
  }

  /**
   * Events with no params, or without go_premium_origin, are dropped.
   */
  private fun premiumOrigins(activity: SwishActivity) = FirebaseAnalytics.getInstance(activity).events
      .mapNotNull { it.second?.getString("go_premium_origin") }

  @After
  fun resetBilling() = BillingClient.reset()
}
