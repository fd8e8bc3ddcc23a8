/*
 * Robolectric tests for the post-game thread page. openPostGame seeds a final game, a Firestore
 * thread record pointing at thread (p1 by default, any other id, or none) and a fake Reddit server
 * whose post p1 has a top comment with a reply and a second top comment. It then returns the
 * PostFragment inside the opened game. Tests select a comment, press its buttons with click and
 * check the server side through comment. Votes, saves and reply parents are read from the server,
 * so each assertion proves that a request was made and not only that the UI changed.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post

import android.view.View
import android.widget.EditText
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.SwishActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply.ReplyToCommentFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.idle
import com.gmail.jorgegilcavazos.ballislife.v2.ui.openGame
import com.gmail.jorgegilcavazos.ballislife.v2.ui.pullToRefresh
import com.gmail.jorgegilcavazos.ballislife.v2.ui.redditServer
import com.gmail.jorgegilcavazos.ballislife.v2.ui.shownTexts
import com.gmail.jorgegilcavazos.ballislife.v2.ui.startApp
import com.gmail.jorgegilcavazos.ballislife.v2.ui.tap
import com.gmail.jorgegilcavazos.ballislife.v2.ui.todaysGames
import com.gmail.jorgegilcavazos.ballislife.v2.ui.waitFor
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import net.zenvora.jraw.models.VoteDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class PostTest {
  /**
   * Epoch seconds; the game started three hours ago and the thread was created ten minutes ago.
   */
  private val now = System.currentTimeMillis() / 1000
  private lateinit var activity: SwishActivity

  /** The post-game page of a final Lakers at Celtics game whose post-game thread p1 has three comments. */
  private fun openPostGame(user: String? = null, thread: String? = "p1"): PostFragment {
    todaysGames(mapOf("id" to "g1", "gameStatus" to "3", "homeAbbr" to "BOS", "visitorAbbr" to "LAL",
        "homeScore" to 112, "visitorScore" to 108, "timeUtc" to (now - 10800) * 1000))
    // A null thread writes no record. An id other than p1 writes a record for a post the server
    // does not have.
    if (thread != null) FirebaseFirestore.getInstance().collection("gamethreads").document(thread).set(mapOf(
        "id" to thread, "type" to "post", "created_utc" to now - 600, "title" to "Post Game Thread: Celtics beat Lakers"))
    // c2 replies to c1 (t1_c1), while c1 and c3 hang on the post (t3_p1). Only c1 carries a score.
    redditServer("""{"users": ["alice"], "subreddits": [{"name": "nba"}],
      "posts": [{"id": "p1", "subreddit": "nba", "author": "bot", "title": "Post Game Thread: Celtics beat Lakers"}],
      "comments": [{"id": "c1", "parent_id": "t3_p1", "author": "bob", "body": "Great win", "score": 10},
        {"id": "c2", "parent_id": "t1_c1", "author": "carl", "body": "Agreed"},
        {"id": "c3", "parent_id": "t3_p1", "author": "dave", "body": "Refs"}]}""", user)
    activity = startApp()
    (SwishApplication._appComponent as DaggerAppComponent).generalPrefsImplProvider.get().setOpenBoxScoreByDefault(false)
    // The post page is one of the detail fragment's child fragments; single fails if there is none
    // or more than one.
    return openGame(activity, "Celtics").childFragmentManager.fragments.filterIsInstance<PostFragment>().single()
  }

  /**
   * single fails when no comment or several comments share the body, so every body a test looks up
   * must be unique on the server.
   */
  private fun comment(body: String) = SwishApplication.accountHelper.reddit.subreddit("nba").latestComments()
      .single { it.body == body }

  /**
   * Receiver extension for pressing a button inside the post page and letting the click be
   * handled.
   */
  private fun PostFragment.click(id: Int) {
    requireView().findViewById<View>(id).performClick()
    idle(100)
  }

  /**
   * The h1200dp qualifier gives a 1200dp-tall screen so the whole comment tree can be laid out at
   * once.
   */
  @Test
  @Config(qualifiers = "h1200dp")
  fun thePostGameThreadShowsItsCommentTreeInTopOrder() {
    val post = openPostGame()
    waitFor { "Refs" in shownTexts(post.requireView()) }
    val texts = shownTexts(post.requireView())
    // Tree order: a reply follows its parent before the next top-level comment. The filter drops
    // every other text on screen.
    assertEquals(listOf("Great win", "Agreed", "Refs"), texts.filter { it in listOf("Great win", "Agreed", "Refs") })
  }

  @Test
  @Config(qualifiers = "h1200dp")
  fun aSignedInUserVotesSavesAndRepliesToAComment() {
    val post = openPostGame("alice")
    waitFor { "Great win" in shownTexts(post.requireView()) }
    // Selects the comment so its upvote, save and reply buttons act on it.
    tap(post.requireView(), "Great win")
    idle(100)
    post.click(R.id.upvoteBtn)
    post.click(R.id.saveBtn)
    // Waits until the server records both the upvote and the save.
    waitFor { comment("Great win").let { it.vote == VoteDirection.UP && it.isSaved } }

    post.click(R.id.replyBtn)
    // The reply screen lives in the activity's fragment manager, not in the post page's.
    val reply = activity.supportFragmentManager.findFragmentByTag("REPLY_TAG") as ReplyToCommentFragment
    reply.requireView().findViewById<EditText>(R.id.replyEditText).setText("Indeed")
    reply.requireView().findViewById<View>(R.id.sendButton).performClick()
    // The reply screen removes itself once the send completes.
    waitFor { !reply.isAdded }
    assertEquals("t1_c1", comment("Indeed").parentFullName)
    // Read from the whole window after the reply screen closes. The new reply sits directly under
    // its parent, ahead of the older reply c2.
    val texts = shownTexts(activity.window.decorView)
    assertEquals(listOf("Great win", "Indeed", "Agreed"), texts.filter { it in listOf("Great win", "Indeed", "Agreed") })
  }

  @Test
  fun aUserlessVoteAsksToSignIn() {
    val post = openPostGame()
    waitFor { "Great win" in shownTexts(post.requireView()) }
    tap(post.requireView(), "Great win")
    idle(100)
    post.click(R.id.upvoteBtn)
    // Signed out, the upvote opens the log-in sheet, and no vote reaches the server.
    assertNotNull(post.childFragmentManager.findFragmentByTag("TAG_LOG_IN_SHEET"))
    assertEquals(VoteDirection.NONE, comment("Great win").vote)
  }

  @Test
  fun aThreadThatRedditLacksEndsInARetrySnackbar() {
    // The record points at p9, which the Reddit server lacks.
    openPostGame(thread = "p9")
    waitFor { "Something went wrong (15)" in shownTexts(activity.window.decorView) }
  }

  @Test
  @Config(qualifiers = "h1200dp")
  fun aFailedThreadSearchEndsTheLoadInARetrySnackbar() {
    val post = openPostGame()
    waitFor { "Refs" in shownTexts(post.requireView()) }
    val firestore = FirebaseFirestore.getInstance()
    // The try/finally restores Firestore even when an assertion fails, so later tests are not left
    // with failing requests.
    try {
      // Makes Firestore requests fail as unavailable until failWith(null), so the refresh's thread
      // search fails.
      firestore.failWith(FirebaseFirestoreException("offline", FirebaseFirestoreException.Code.UNAVAILABLE))
      pullToRefresh(post.requireView().findViewById(R.id.swipeRefreshLayout))
      waitFor { "Something went wrong" in shownTexts(activity.window.decorView) }
      // The progress bar must be gone: the failure ends the load instead of leaving it spinning.
      assertFalse(post.requireView().findViewById<View>(R.id.progressBar).isShown)
    } finally {
      firestore.failWith(null)
    }
  }

  @Test
  fun withoutAThreadASnackbarSaysItIsEarlyOnlyOnThePostGameTab() {
    val post = openPostGame(thread = null)
    waitFor { "It looks like you're here early" in shownTexts(activity.window.decorView) }
    // Tab 0 is another page of the game, and the snackbar must not follow there.
    activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
    // A fixed wait, because the snackbar's absence cannot be polled for.
    idle(1000)
    assertFalse("It looks like you're here early" in shownTexts(activity.window.decorView))
    activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
    // Back on tab 2 the snackbar returns, and the post page stays added throughout.
    waitFor { "It looks like you're here early" in shownTexts(activity.window.decorView) }
    assertTrue(post.isAdded)
  }
}
