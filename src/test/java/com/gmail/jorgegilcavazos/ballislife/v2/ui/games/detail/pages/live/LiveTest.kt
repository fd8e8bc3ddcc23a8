/*
 * Robolectric tests for the live game-thread page of a game's detail screen, driven through the
 * real activity. openLiveGame seeds one in-progress game, an optional Firestore thread record and
 * a fake Reddit server holding a thread comment and a newer reply to it, then opens the game and
 * returns its detail fragment. The tests read the screen with texts, post through send and check
 * what reached the server with threadComments. Every test must call openLiveGame first:
 * leaveTheGame runs after each test, uses the activity that openLiveGame sets, and resets billing
 * so a premium purchase does not carry into the next test.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.SwishActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.idle
import com.gmail.jorgegilcavazos.ballislife.v2.ui.openGame
import com.gmail.jorgegilcavazos.ballislife.v2.ui.ownPremium
import com.gmail.jorgegilcavazos.ballislife.v2.ui.redditServer
import com.gmail.jorgegilcavazos.ballislife.v2.ui.shownTexts
import com.gmail.jorgegilcavazos.ballislife.v2.ui.startApp
import com.gmail.jorgegilcavazos.ballislife.v2.ui.tap
import com.gmail.jorgegilcavazos.ballislife.v2.ui.todaysGames
import com.gmail.jorgegilcavazos.ballislife.v2.ui.waitFor
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveTest {
  /**
   * Epoch seconds; every seeded timestamp is an offset from it. The game started an hour ago, the
   * thread 50 minutes ago, c1 10 minutes ago and c2 5 minutes ago.
   */
  private val now = System.currentTimeMillis() / 1000
  /**
   * Set only by openLiveGame; leaveTheGame throws UninitializedPropertyAccessException if a test
   * never opened a game.
   */
  private lateinit var activity: SwishActivity

  /** A live Lakers at Celtics game whose live thread t1 has a comment and a newer reply to it. */
  private fun openLiveGame(user: String? = null, withThread: Boolean = true, premium: Boolean = false): Fragment {
    // Status "2" with a period and clock makes the game live. timeUtc is in milliseconds, unlike
    // the seconds used for Reddit's created_utc.
    todaysGames(mapOf("id" to "g1", "gameStatus" to "2", "homeAbbr" to "BOS", "visitorAbbr" to "LAL",
        "periodValue" to 2, "gameClock" to "5:00", "timeUtc" to (now - 3600) * 1000))
    // Skipping this record is how the no-thread test gets a game without a thread.
    if (withThread) FirebaseFirestore.getInstance().collection("gamethreads").document("t1").set(mapOf(
        "id" to "t1", "type" to "live", "created_utc" to now - 3000, "title" to "Game Thread: Lakers @ Celtics"))
    // Parent ids are Reddit fullnames: t3_t1 hangs c1 on the post and t1_c1 hangs c2 under c1. The
    // user argument goes straight to the server; the tests pass its only listed user to be signed
    // in, or null to stay signed out.
    redditServer("""{"users": ["alice"], "subreddits": [{"name": "nba"}],
      "posts": [{"id": "t1", "subreddit": "nba", "author": "bot", "title": "Game Thread: Lakers @ Celtics"}],
      "comments": [{"id": "c1", "parent_id": "t3_t1", "author": "bob", "body": "Tip-off!", "created_utc": ${now - 600}},
        {"id": "c2", "parent_id": "t1_c1", "author": "carl", "body": "Here we go", "created_utc": ${now - 300}}]}""", user)
    activity = startApp()
    (SwishApplication._appComponent as DaggerAppComponent).generalPrefsImplProvider.get().setOpenBoxScoreByDefault(false)
    // Granted before the game opens, so the live page starts in premium mode.
    if (premium) ownPremium()
    return openGame(activity, "Celtics")
  }

  private fun texts(detail: Fragment) = shownTexts(detail.requireView())

  private fun send(detail: Fragment, text: String) {
    detail.requireView().findViewById<EditText>(R.id.commentEditText).setText(text)
    detail.requireView().findViewById<View>(R.id.sendBtn).performClick()
    // Lets the click be handled before the caller asserts.
    idle(100)
  }

  /**
   * Reads comments back through the app's Reddit client rather than the screen, so tests can check
   * what was actually posted and under which parent.
   */
  private fun threadComments() = SwishApplication.accountHelper.reddit.subreddit("nba").latestComments()

  @After
  fun leaveTheGame() {
    activity.onBackPressedDispatcher.onBackPressed()
    idle(100)
    BillingClient.reset()
  }

  @Test
  fun theLiveThreadShowsItsCommentsAndNewOnesOnTapToRefresh() {
    val detail = openLiveGame()
    waitFor { "Tip-off!" in texts(detail) }
    // c2 is newer than the first load and must stay hidden until the prompt is tapped.
    assertFalse("Here we go" in texts(detail))
    // Taps repeatedly until the reply shows, because the prompt may only appear after a later
    // check for new comments.
    waitFor {
      tap(detail.requireView(), "Tap to see new comments")
      "Here we go" in texts(detail)
    }
    // Signed out, sending opens the log-in sheet instead of posting.
    send(detail, "Go Celtics")
    assertNotNull(detail.childFragmentManager.findFragmentByTag("TAG_LOG_IN_SHEET"))
  }

  @Test
  fun aSignedInUserCommentsOnTheThreadAndRepliesToAComment() {
    val detail = openLiveGame("alice")
    waitFor { "Tip-off!" in texts(detail) }
    // The avatar shows the first letter of the signed-in user's name.
    assertEquals("a", detail.requireView().findViewById<android.widget.TextView>(R.id.userNameInitial).text)
    detail.requireView().findViewById<View>(R.id.initialCircle).performClick()
    idle(100)
    assertNotNull(detail.childFragmentManager.findFragmentByTag("TAG_ACCOUNT_SHEET"))
    send(detail, "Go Celtics")
    waitFor { "Go Celtics" in texts(detail) }
    // A plain send replies to the thread itself, so its parent is the post.
    assertEquals("t3_t1", threadComments().single { it.body == "Go Celtics" }.parentFullName)

    // Tapping a comment makes it the reply target, which the edit text's hint then names.
    tap(detail.requireView(), "Tip-off!")
    idle(100)
    assertEquals("Replying to c1", detail.requireView().findViewById<EditText>(R.id.commentEditText).hint)
    send(detail, "Agreed")
    waitFor { threadComments().any { it.body == "Agreed" } }
    assertEquals("t1_c1", threadComments().single { it.body == "Agreed" }.parentFullName)
  }

  @Test
  fun withPremiumNewCommentsShowAtOnce() {
    // Premium shows the newer reply straight away, with no tap prompt.
    val detail = openLiveGame(premium = true)
    waitFor { "Here we go" in texts(detail) }
    assertFalse("Tap to see new comments" in texts(detail))
  }

  @Test
  fun aGameWithoutThreadSaysSoAndKeepsCommentingOff() {
    val detail = openLiveGame(withThread = false)
    waitFor { "No game thread yet" in texts(detail) }
    // Without a thread, the comment box is disabled.
    assertFalse(detail.requireView().findViewById<EditText>(R.id.commentEditText).isEnabled)
  }
}
