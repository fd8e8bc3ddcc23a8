/*
 * Tests the post screen opened from the Discuss feed against the server set up by redditServer.
 * openPost seeds a post with two top-level comments, each with one reply, opens it and waits for
 * all four bodies. Helpers find rows by text and open a comment's actions with a long press. They
 * also read the server's own comment tree, so tests check both what is shown and what the server
 * stored. Passing a user name signs that user in; without one, replies ask to sign in.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.v2.ui.SwishActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.idle
import com.gmail.jorgegilcavazos.ballislife.v2.ui.pullToRefresh
import com.gmail.jorgegilcavazos.ballislife.v2.ui.redditServer
import com.gmail.jorgegilcavazos.ballislife.v2.ui.row
import com.gmail.jorgegilcavazos.ballislife.v2.ui.shownTexts
import com.gmail.jorgegilcavazos.ballislife.v2.ui.startOnDiscuss
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.dialog.CommentSortingBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.todaysGames
import com.gmail.jorgegilcavazos.ballislife.v2.ui.waitFor
import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.models.CommentSort
import net.zenvora.jraw.models.VoteDirection
import net.zenvora.jraw.server.RedditServer
import net.zenvora.jraw.tree.TreeTraversalOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SubmissionTest {
  /**
   * Every comment body a test expects. comments() filters the screen's texts down to these, in
   * display order.
   */
  private val bodies = listOf("First!", "Reply to first", "Second", "Carl again", "Nice post", "Agreed", "Late one")
  private lateinit var activity: SwishActivity
  private lateinit var server: RedditServer
  private val screen: Fragment get() = activity.supportFragmentManager.findFragmentByTag("SUBMISSION_FRAGMENT_TAG")!!

  /** Opens the post from the Discuss feed and waits for its comments. */
  private fun openPost(user: String? = null) {
    val now = System.currentTimeMillis() / 1000
    todaysGames()
    // Top order puts c1 (score 10) and its reply before c3 (score 5) and its reply. By age, c3 at
    // now-100 is newer than c1 at now-300.
    server = redditServer("""{"users":["alice"], "subreddits":[{"name":"nba"}],
      "posts":[{"id":"p1","subreddit":"nba","author":"bob","title":"Game thread","selftext":"Tip-off at 8"}],
      "comments":[{"id":"c1","parent_id":"t3_p1","author":"carl","body":"First!","score":10,"created_utc":${now - 300}},
        {"id":"c2","parent_id":"t1_c1","author":"dave","body":"Reply to first","score":3,"created_utc":${now - 200}},
        {"id":"c3","parent_id":"t3_p1","author":"erin","body":"Second","score":5,"created_utc":${now - 100}},
        {"id":"c4","parent_id":"t1_c3","author":"carl","body":"Carl again","created_utc":${now - 50}}]}""", user)
    activity = startOnDiscuss()
    waitFor { activity.findViewById<View>(R.id.recyclerView)?.let { "Game thread" in shownTexts(it) } == true }
    row(activity.findViewById(R.id.recyclerView), "Game thread").performClick()
    idle()
    waitFor { comments().size == 4 }
  }

  private fun texts() = shownTexts(screen.requireView())
  private fun comments() = texts().filter { it in bodies }
  private fun row(text: String) = row(screen.requireView().findViewById(R.id.recycler_view), text)
  private fun click(view: View, id: Int) {
    view.findViewById<View>(id).performClick()
    idle()
  }

  /**
   * Long-presses the row to show its actions, then looks the row up again in case it was rebound.
   */
  private fun actions(body: String): View = row(body).also { it.performLongClick(); idle() }.let { row(body) }

  /**
   * The server's comment tree for the user, flattened in pre-order, keeping only Comment nodes.
   */
  private fun serverComments() = server.comments("alice", "p1", CommentSort.TOP, null)
      .walkTree(TreeTraversalOrder.PRE_ORDER).mapNotNull { it.subject as? Comment }.toList()

  private fun reply(text: String) {
    idle()
    val reply = activity.supportFragmentManager.findFragmentByTag("REPLY_TAG")!!.requireView()
    reply.findViewById<EditText>(R.id.replyEditText).setText(text)
    click(reply, R.id.sendButton)
    // Sending must both close the reply sheet and add the text to the list.
    waitFor { activity.supportFragmentManager.findFragmentByTag("REPLY_TAG") == null && text in comments() }
  }

  @Test
  fun postOpensFromTheFeedWithItsCommentTreeAndATouchOnABodyCollapsesItsThread() {
    openPost()
    assertTrue(texts().containsAll(listOf("/r/nba", "Game thread", "Tip-off at 8", "Top")))
    assertEquals(listOf("First!", "Reply to first", "Second", "Carl again"), comments())
    val body = ArrayList<View>().also { row("First!").findViewsWithText(it, "First!", View.FIND_VIEWS_WITH_TEXT) }.single()
    val at = IntArray(2).also(body::getLocationInWindow)
    val time = SystemClock.uptimeMillis()
    // A real down/up pair is dispatched at the centre of the body's text view, in window
    // coordinates, rather than calling performClick on the row.
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
      val touch = MotionEvent.obtain(time, time, action, at[0] + body.width / 2f, at[1] + body.height / 2f, 0)
      activity.window.decorView.dispatchTouchEvent(touch)
    }
    idle()
    // The touch collapses First!'s thread and hides its reply; clicking the row then expands it
    // back to four comments.
    assertEquals(listOf("First!", "Second", "Carl again"), comments())
    row("First!").performClick()
    idle()
    assertEquals(4, comments().size)
  }

  @Test
  fun aLinkPostWithOnlyAnEmbedThumbnailOpensWithIt() {
    todaysGames()
    // A link post with no preview image but an oEmbed thumbnail URL.
    redditServer("""{"subreddits":[{"name":"nba"}], "posts":[{"id":"p2","subreddit":"nba","author":"bob",
      "title":"Dunk","url":"https://streamable.com/xyz","secure_media":{"oembed":{"thumbnail_url":"http://localhost:9/t.jpg"}}}]}""")
    activity = startOnDiscuss()
    waitFor { activity.findViewById<View>(R.id.recyclerView)?.let { "Dunk" in shownTexts(it) } == true }
    row(activity.findViewById(R.id.recyclerView), "Dunk").performClick()
    idle()
    waitFor { "Dunk" in texts() }
    assertTrue(row("Dunk").findViewById<View>(R.id.smallThumbnailImage).isShown)
  }

  @Test
  fun choosingACommentSortReloadsTheTree() {
    openPost()
    click(row("Game thread"), R.id.sortButton)
    val sheet = activity.supportFragmentManager.fragments.filterIsInstance<CommentSortingBottomSheetDialogFragment>().single()
    click(sheet.requireView(), R.id.newButton)
    // In New order, c3 and its reply (now-100, now-50) come before c1 and its reply (now-300,
    // now-200).
    waitFor { comments() == listOf("Second", "Carl again", "First!", "Reply to first") }
    assertTrue("New" in texts())
  }

  @Test
  fun refreshShowsNewComments() {
    openPost()
    // The added top-level comment has score 99, so under Top it must come first after the refresh.
    server.load("""{"comments":[{"id":"c9","parent_id":"t3_p1","author":"finn","body":"Late one","score":99}]}""")
    pullToRefresh(screen.requireView().findViewById<View>(R.id.swipe_refresh_layout))
    waitFor { comments().firstOrNull() == "Late one" }
  }

  @Test
  fun signedInUserVotesAndSavesThePostAndAComment() {
    openPost("alice")
    click(row("Game thread"), R.id.upvoteButton)
    click(row("Game thread"), R.id.saveButton)
    click(actions("Second"), R.id.downvoteBtn)
    click(row("Second"), R.id.saveBtn)
    // Votes and saves are checked on the server, not only on screen, for both the post and c3.
    waitFor { server.submission("alice", "p1").let { it.vote == VoteDirection.UP && it.isSaved } }
    waitFor { serverComments().single { it.id == "c3" }.let { it.vote == VoteDirection.DOWN && it.isSaved } }
  }

  @Test
  fun signedInUserRepliesToThePostAndToAComment() {
    openPost("alice")
    click(row("Game thread"), R.id.commentEditText)
    reply("Nice post")
    click(actions("Second"), R.id.replyBtn)
    reply("Agreed")
    // The reply to the post shows first, and the reply to Second shows between Second and its
    // earlier reply.
    assertEquals(listOf("Nice post", "First!", "Reply to first", "Second", "Agreed", "Carl again"), comments())
    val mine = serverComments().filter { it.author == "alice" }.associate { it.body to it.parentFullName }
    // In parent full names, t3_ prefixes the post and t1_ a comment, as in the fixture's parent_id
    // fields.
    assertEquals(mapOf("Nice post" to "t3_p1", "Agreed" to "t1_c3"), mine)
  }

  @Test
  fun aUserlessReplyAsksToSignIn() {
    openPost()
    click(row("Game thread"), R.id.commentEditText)
    idle()
    val logIn = screen.childFragmentManager.findFragmentByTag("TAG_LOG_IN_SHEET")!!.requireView()
    // Without a user, tapping the comment box opens a sign-in sheet instead of the reply sheet.
    assertEquals("Sign in to comment", logIn.findViewById<TextView>(R.id.loginButton).text.toString())
  }

  @Test
  fun commentOptionsHideReportAndBlockTheAuthor() {
    openPost("alice")
    fun options(body: String): View {
      click(actions(body), R.id.moreBtn)
      return screen.childFragmentManager.findFragmentByTag("TAG_COMMENT_OPTIONS_SHEET")!!.requireView()
    }
    // Hiding removes only that reply from the list.
    click(options("Reply to first"), R.id.hideButton)
    assertEquals(listOf("First!", "Second", "Carl again"), comments())
    click(options("Second"), R.id.reportButton)
    val report = activity.supportFragmentManager.findFragmentByTag("REPORT_THING")!!.requireView()
    report.findViewById<EditText>(R.id.reasonEditText).setText("rude")
    click(report, R.id.sendButton)
    // Reporting Second with a reason removes it from the list.
    waitFor { comments() == listOf("First!", "Carl again") }
    click(options("First!"), R.id.blockButton)
    // Blocking First!'s author removes both of that author's comments, leaving nothing shown. The
    // server's view for the user then holds only the reported comment.
    waitFor { comments().isEmpty() && serverComments().map { it.body } == listOf("Second") }
  }
}
