/*
 * Robolectric tests for the highlights tab. Before each test, billing is reset, Firestore is
 * cleared and today's collection is seeded with a Dunk scored 30 and a Block scored 10. put writes
 * created_utc equal to score, so a higher score also means a newer video. openHighlights starts
 * the app, switches the bottom bar to highlights and waits for the list. videos reads the titles
 * in screen order, and the activity tap helper presses a whole row or one of its buttons.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.billingclient.api.BillingClient
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.features.gopremium.GoPremiumActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.SwishActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.buyPremium
import com.gmail.jorgegilcavazos.ballislife.v2.ui.home.HomeFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.idle
import com.gmail.jorgegilcavazos.ballislife.v2.ui.shownTexts
import com.gmail.jorgegilcavazos.ballislife.v2.ui.startApp
import com.gmail.jorgegilcavazos.ballislife.v2.ui.tap
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.SubmissionFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.waitFor
import com.gmail.jorgegilcavazos.ballislife.v2.ui.videoplayer.VideoPlayerFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.FirebaseFirestore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import streamable.StreamableServer

@RunWith(RobolectricTestRunner::class)
class HighlightsTest {
  /**
   * FirebaseFirestore.getInstance returns the default app's shared instance, so writes here are
   * what the tab loads.
   */
  private val firestore = FirebaseFirestore.getInstance()

  private fun put(path: String, id: String, title: String, score: Int, url: String? = null) =
      firestore.collection(path).document(id)
          .set(mapOf("id" to id, "title" to title, "score" to score, "url" to url, "created_utc" to score))

  @Before
  fun todaysHighlights() {
    BillingClient.reset()
    firestore.clear()
    // The path uses the device's local date as yyyy-MM-dd, so the data matches the day the test
    // runs.
    val today = "day/" + SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()) + "/aa"
    put(today, "h1", "Dunk", 30, "https://streamable.com/xyz")
    put(today, "h2", "Block", 10, "https://example.com/block")
  }

  private fun openHighlights(): SwishActivity = startApp().also {
    it.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.nav_highlights
    // Block ranks last, so once it shows the list is loaded.
    waitFor { "Block" in shownTexts(it.window.decorView) }
  }

  /**
   * Keeps only the seeded titles, in screen order, and drops labels and other text.
   */
  private fun videos(activity: SwishActivity) =
      shownTexts(activity.findViewById(R.id.recyclerView)).filter { it in listOf("Dunk", "Block", "Old") }

  /**
   * Shadows the top-level tap for activity receivers. Button 0 clicks the row itself; any other id
   * clicks that view inside the row.
   */
  private fun SwishActivity.tap(title: String, button: Int) {
    // Takes the first view showing the title; first throws NoSuchElementException if none does.
    var row: View = ArrayList<View>().also { window.decorView.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.first()
    // Climbs to the view whose parent is the RecyclerView, which is the row.
    while (row.parent !is RecyclerView) row = row.parent as View
    (if (button == 0) row else row.findViewById(button)).performClick()
    idle(100)
  }

  @Test
  fun videosAreListedByScoreAndRefreshShareAndCommentsWork() {
    val activity = openHighlights()
    // Ordered by score: 30 before 10.
    assertEquals(listOf("Dunk", "Block"), videos(activity))
    // Old scores 20, which falls between Dunk and Block.
    put("day/" + SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()) + "/aa", "h3", "Old", 20)
    // Fires the swipe-refresh listener directly through SwipeRefreshLayout's private mListener
    // field, with no gesture needed.
    ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(
        activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout), "mListener").onRefresh()
    waitFor { "Old" in videos(activity) }
    // After the refresh, Old (20) ranks second and pushes Block (10) to third.
    assertEquals(listOf("Dunk", "Old"), videos(activity).take(2))

    activity.tap("Dunk", R.id.shareButton)
    // Share starts a chooser whose wrapped intent carries the video URL as its text.
    val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals("https://streamable.com/xyz", share.getStringExtra(Intent.EXTRA_TEXT))
    activity.tap("Dunk", R.id.commentButton)
    val comments = activity.supportFragmentManager.findFragmentByTag("SUBMISSION_FRAGMENT_TAG")
    // The comments screen opens for the tapped video's id.
    assertEquals("h1", (comments as SubmissionFragment).requireArguments().getString("KEY_SUBMISSION_ID"))
  }

  @Test
  fun savedTabAndSortingAreLockedForNonPremiumUsers() {
    val activity = openHighlights()
    activity.findViewById<View>(R.id.savedButton).performClick()
    assertEquals(GoPremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    activity.findViewById<View>(R.id.sortButton).performClick()
    assertEquals(GoPremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    // Neither locked control changes the list.
    assertEquals(listOf("Dunk", "Block"), videos(activity))
  }

  @Test
  fun premiumUserSeesSavedVideosAndSortsByNew() {
    buyPremium()
    // Old goes into a season collection instead of today's, with score and time 5.
    put("season/2018/aa", "h3", "Old", 5)
    val activity = openHighlights()
    // Saves Block as a favorite.
    activity.tap("Block", R.id.favoriteButton)
    activity.findViewById<View>(R.id.savedButton).performClick()
    waitFor { videos(activity) == listOf("Block") }
    assertEquals(listOf("Block"), videos(activity))
    // The saved pill takes the selected color.
    assertEquals(activity.getColor(R.color.v2_highlights_tab_pill_color_selected),
        activity.findViewById<View>(R.id.savedButton).backgroundTintList!!.defaultColor)
    activity.findViewById<View>(R.id.homeButton).performClick()
    // Back on home, today's two videos return.
    waitFor { videos(activity).size == 2 }

    activity.findViewById<View>(R.id.sortButton).performClick()
    idle(100)
    // The sort sheet is a dialog fragment inside the highlights page, which sits in the home
    // fragment's homeContent container.
    val home = activity.supportFragmentManager.fragments.single { it is HomeFragment }
    val highlights = home.childFragmentManager.findFragmentById(R.id.homeContent)!!
    val sheet = highlights.childFragmentManager.fragments.single { it is DialogFragment } as DialogFragment
    // Uses the top-level tap, since the sheet is not an activity.
    tap(sheet.requireView(), "New")
    // After sorting by New, the list holds only Old, and the list shows the New label.
    waitFor { videos(activity) == listOf("Old") }
    assertEquals(listOf("Old"), videos(activity))
    assertTrue(shownTexts(activity.findViewById(R.id.recyclerView)).contains("New"))
  }

  @Test
  fun streamableVideoPlaysItsMp4() {
    // Serves an mp4 for id xyz, the id in Dunk's streamable URL. The server is started before the
    // app opens.
    StreamableServer.putVideo("xyz", """{"files": {"mp4": {"url": "https://cdn.example/xyz.mp4"}}}""")
    StreamableServer.start()
    val activity = openHighlights()
    // Button 0 taps the row itself, which opens the player.
    activity.tap("Dunk", 0)
    val player = activity.supportFragmentManager.findFragmentByTag("VIDEO_FRAGMENT_TAG") as VideoPlayerFragment
    waitFor { "https://cdn.example/xyz.mp4" in shownTexts(player.requireView()) }
    // The player view shows nothing but the resolved mp4 URL.
    assertEquals(listOf("https://cdn.example/xyz.mp4"), shownTexts(player.requireView()))
  }
}
