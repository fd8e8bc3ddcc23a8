/*
 * Drives the Discuss tab end to end. Each test loads Reddit data into a RedditServer, starts the
 * app on Discuss, acts through feed rows and the bottom sheets they open, then checks the screen
 * and the server's stored state. openDiscuss must run first because it sets activity and server.
 * discuss looks up the feed inside the home fragment on every read, so it follows fragment
 * replacements. Sheets are looked up by tag in the feed's child fragment manager, while the report
 * and create screens are in the activity's manager.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.SwishActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.home.HomeFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.idle
import com.gmail.jorgegilcavazos.ballislife.v2.ui.login.NewUserActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.pullToRefresh
import com.gmail.jorgegilcavazos.ballislife.v2.ui.redditServer
import com.gmail.jorgegilcavazos.ballislife.v2.ui.row
import com.gmail.jorgegilcavazos.ballislife.v2.ui.shownTexts
import com.gmail.jorgegilcavazos.ballislife.v2.ui.startOnDiscuss
import com.gmail.jorgegilcavazos.ballislife.v2.ui.todaysGames
import com.gmail.jorgegilcavazos.ballislife.v2.ui.videoplayer.VideoPlayerFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.waitFor
import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.TimePeriod
import net.zenvora.jraw.models.VoteDirection
import net.zenvora.jraw.server.RedditServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The tall screen lets the feed lay out every post, so row() can find each one among the list's
 * children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DiscussTest {
  /**
   * Titles in the order the feed shows them under Hot. The first entry is the pinned thread as the
   * feed names it, not its full post title, as the test at 240 checks.
   */
  private val posts = listOf("Free Talk Friday", "Game thread", "Trade rumor", "Bench mob", "Old dunk")
  private lateinit var activity: SwishActivity
  private lateinit var server: RedditServer
  /**
   * single() fails unless exactly one home fragment is present, and the cast fails while
   * homeContent holds some other screen.
   */
  private val discuss get() = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
      .childFragmentManager.findFragmentById(R.id.homeContent) as DiscussFragment

  private fun openDiscuss(user: String? = null) {
    // Clears the games collection so that no earlier test's games remain.
    todaysGames()
    // One post's created_utc is 259200 s (three days) before now. Top of the past day therefore
    // leaves it out, while Hot keeps it.
    server = redditServer("""{"users":["alice"], "subreddits":[{"name":"nba","accounts_active":1200},
      {"name":"bostonceltics","accounts_active":7}], "posts":[
      {"id":"ftf","subreddit":"nba","author":"mod","title":"Free Talk Friday - Dec 12","stickied":true},
      {"id":"p1","subreddit":"nba","author":"bob","title":"Game thread","selftext":"Tip-off","score":50},
      {"id":"p2","subreddit":"nba","author":"carl","title":"Old dunk","url":"https://streamable.com/abc",
       "thumbnail":"t.jpg","score":90,"created_utc":${System.currentTimeMillis() / 1000 - 259200}},
      {"id":"p3","subreddit":"nba","author":"dave","title":"Trade rumor","url":"https://example.com/rumor",
       "thumbnail":"t.jpg","score":20},
      {"id":"p4","subreddit":"nba","author":"bob","title":"Bench mob","score":5},
      {"id":"b1","subreddit":"bostonceltics","author":"dan","title":"Celtics win"}]}""", user)
    activity = startOnDiscuss()
    waitFor { "Game thread" in texts() }
  }

  private fun texts() = shownTexts(activity.window.decorView)

  private fun row(text: String) = row(discuss.requireView().findViewById(R.id.recyclerView), text)

  /**
   * Idles first so that the sheet's fragment transaction commits. The !! throws if no sheet with
   * that tag was opened.
   */
  private fun sheet(tag: String): View {
    idle()
    return discuss.childFragmentManager.findFragmentByTag(tag)!!.requireView()
  }

  private fun click(view: View, id: Int) {
    view.findViewById<View>(id).performClick()
    idle()
  }

  private fun logInButtonText() = sheet("TAG_LOG_IN_SHEET").findViewById<TextView>(R.id.loginButton).text.toString()

  @Test
  fun feedShowsTheSubredditsPostsWithThePinnedThreadAndActiveUsersAndRefreshes() {
    openDiscuss()
    // The online count can appear after the posts, so it gets its own wait.
    waitFor { "1200 online" in texts() }
    // Filtering to known texts checks order: the subreddit name, the sort label, then the posts
    // with the pinned thread first.
    assertEquals(listOf("/r/nba", "Hot") + posts, texts().filter { it in listOf("/r/nba", "Hot") + posts })
    assertFalse("Free Talk Friday - Dec 12" in texts())
    // The new data shows only after the pull makes the feed read again.
    server.load("""{"posts":[{"id":"p9","subreddit":"nba","author":"eve","title":"Breaking news","score":500}]}""")
    pullToRefresh(discuss.requireView().findViewById<View>(R.id.swipeRefreshLayout))
    waitFor { "Breaking news" in texts() }
  }

  @Test
  fun choosingASubredditReloadsTheFeedInIt() {
    openDiscuss()
    click(row("/r/nba"), R.id.subredditSelector)
    // The subredditBos entry switches to the second loaded subreddit. Its count of 7 and its only
    // post show that the new load happened.
    click(sheet("TAG_SUBREDDIT_SHEET"), R.id.subredditBos)
    waitFor { "Celtics win" in texts() && "7 online" in texts() }
    assertTrue("/r/bostonceltics" in texts())
    assertFalse("Game thread" in texts())
  }

  @Test
  fun choosingTopOfThePastDayReloadsTheFeedInThatOrder() {
    openDiscuss()
    click(row("/r/nba"), R.id.sortButton)
    val sort = sheet("TAG_SORTING_SHEET")
    click(sort, R.id.topButton)
    click(sort, R.id.topDayButton)
    waitFor { "Top - day" in texts() && "Game thread" in texts() }
    // The three-day-old post drops out. The other four keep the same relative order they had under
    // Hot.
    assertEquals(listOf("Free Talk Friday", "Game thread", "Trade rumor", "Bench mob"), texts().filter { it in posts })
  }

  @Test
  fun aSortChosenWhileARefreshLoadsShowsOnlyTheNewOrder() {
    openDiscuss()
    pullToRefresh(discuss.requireView().findViewById<View>(R.id.swipeRefreshLayout))
    click(row("/r/nba"), R.id.sortButton)
    val sort = sheet("TAG_SORTING_SHEET")
    click(sort, R.id.topButton)
    click(sort, R.id.topDayButton)
    val topOfTheDay = listOf("Free Talk Friday", "Game thread", "Trade rumor", "Bench mob")
    // The refresh started before the sort could finish after it. Sleeping in real time and idling
    // again give a late refresh result its chance to replace the list, and the list must still be
    // in the top-of-day order.
    waitFor { texts().filter { it in posts } == topOfTheDay }
    Thread.sleep(500)
    idle(500)
    assertEquals(topOfTheDay, texts().filter { it in posts })
  }

  @Test
  fun signedInUserVotesAndSavesFromTheFeed() {
    openDiscuss("alice")
    click(row("Game thread"), R.id.upvoteButton)
    click(row("Game thread"), R.id.saveButton)
    waitFor { server.submission("alice", "p1").let { it.vote == VoteDirection.UP && it.isSaved } }
    // One upvote raises the stored score from 50 to 51.
    assertEquals(51, server.submission("alice", "p1").score)
    // A second upvote tap clears the vote.
    click(row("Game thread"), R.id.upvoteButton)
    waitFor { server.submission("alice", "p1").vote == VoteDirection.NONE }
  }

  @Test
  fun aUserlessVoteAsksToLogInAndSigningInOpensTheAccountSheet() {
    openDiscuss()
    // Without a stored user the vote opens the log-in sheet instead, and its button names the
    // action that was tried.
    click(row("Game thread"), R.id.upvoteButton)
    assertEquals("Log in to vote", logInButtonText())
    click(sheet("TAG_LOG_IN_SHEET"), R.id.loginButton)
    val started = shadowOf(activity).nextStartedActivityForResult
    assertEquals(NewUserActivity::class.java.name, started.intent.component!!.className)
    // The sheet only records the start request, so the test builds NewUserActivity itself from the
    // recorded intent.
    val login = Robolectric.buildActivity(NewUserActivity::class.java, started.intent).setup().get()
    val name = login.findViewById<EditText>(R.id.userNameEditText)
    // A name the server does not hold shows the error text and keeps the activity open; a known
    // name finishes it with RESULT_OK.
    name.setText("mallory")
    click(login.window.decorView, R.id.loginButton)
    waitFor { login.findViewById<View>(R.id.errorText).isShown }
    name.setText("alice")
    click(login.window.decorView, R.id.loginButton)
    waitFor { login.isFinishing }
    assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    // The result is delivered to the main activity by hand, and the account sheet then shows the
    // signed-in user.
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
    assertEquals("alice", sheet("TAG_ACCOUNT_SHEET").findViewById<TextView>(R.id.userName).text.toString())
    // The vote tried before signing in is not replayed afterwards.
    assertEquals(VoteDirection.NONE, server.submission("alice", "p1").vote)
  }

  @Test
  fun theAccountSheetRemovesTheAccount() {
    openDiscuss("alice")
    click(row("/r/nba"), R.id.accountDot)
    val account = sheet("TAG_ACCOUNT_SHEET")
    assertEquals("alice", account.findViewById<TextView>(R.id.userName).text.toString())
    // Removal asks for confirmation in an AlertDialog; its positive button confirms.
    click(account, R.id.removeButton)
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    waitFor { SwishApplication.accountHelper.isUserless }
    // After removal a save asks to log in, as a vote without a user does.
    click(row("Game thread"), R.id.saveButton)
    assertEquals("Log in to save posts", logInButtonText())
  }

  @Test
  fun postOptionsHideReportAndBlockTheAuthor() {
    openDiscuss("alice")
    // A local helper that taps a row's more button and returns the post options sheet that opens.
    fun options(title: String): View = row(title).also { click(it, R.id.moreButton) }.let { sheet("TAG_POST_OPTIONS_SHEET") }
    click(options("Old dunk"), R.id.hideButton)
    click(options("Trade rumor"), R.id.reportButton)
    // The report screen lives in the activity's fragment manager, not the feed's.
    val report = activity.supportFragmentManager.findFragmentByTag("REPORT_THING")!!.requireView()
    report.findViewById<EditText>(R.id.reasonEditText).setText("spam")
    click(report, R.id.sendButton)
    click(options("Game thread"), R.id.blockButton)
    // Hiding one post, reporting another and blocking the author of two more leaves only the
    // pinned thread on screen.
    waitFor { texts().filter { it in posts } == listOf("Free Talk Friday") }
    fun left() = server.subredditPosts("alice", "nba", SubredditSort.NEW, TimePeriod.ALL, 25, null).map { it.id }.toSet()
    // On the server, for this user, the hidden post and the blocked author's posts are gone. The
    // reported post remains with exactly one report.
    waitFor { left() == setOf("ftf", "p3") && server.submission("alice", "p3").reports == 1 }
  }

  @Test
  fun aUserlessHideAsksToLogInAndKeepsThePost() {
    openDiscuss()
    click(row("Old dunk"), R.id.moreButton)
    click(sheet("TAG_POST_OPTIONS_SHEET"), R.id.hideButton)
    assertEquals("Log in to hide posts", logInButtonText())
    assertTrue("Old dunk" in texts())
  }

  @Test
  fun aNewTextPostIsSentToTheSubredditAndOpened() {
    openDiscuss("alice")
    click(row("/r/nba"), R.id.createButton)
    click(sheet("TAG_CREATE_SUBMISSION_SHEET"), R.id.textPostButton)
    val form = activity.supportFragmentManager.findFragmentByTag("CREATE_SUBMISSION_FRAGMENT_TAG")!!.requireView()
    form.findViewById<EditText>(R.id.titleEditText).setText("My take")
    form.findViewById<EditText>(R.id.selfTextEditText).setText("Defense wins")
    click(form, R.id.sendBtn)
    // Waits for the submission screen opened for the new post to show its title and body.
    waitFor { activity.supportFragmentManager.findFragmentByTag("SUBMISSION_FRAGMENT_TAG")?.view?.let { shownTexts(it) }
        ?.containsAll(listOf("My take", "Defense wins")) == true }
    // Limit 1 under NEW is the post just sent; its author is the signed-in user.
    val post = server.subredditPosts("alice", "nba", SubredditSort.NEW, TimePeriod.ALL, 1, null).single()
    assertEquals(listOf("My take", "Defense wins", "alice"), listOf(post.title, post.selfText, post.author))
  }

  @Test
  fun mediaOpensInACustomTabOrThePlayerAndShareSendsTheLink() {
    openDiscuss()
    click(row("Trade rumor"), R.id.smallThumbnailImage)
    // A link post's thumbnail starts an activity with the post's URL as its data.
    assertEquals("https://example.com/rumor", shadowOf(activity).nextStartedActivity.dataString)
    click(row("Trade rumor"), R.id.shareButton)
    // Share starts a chooser, and its EXTRA_INTENT carries the link as EXTRA_TEXT.
    val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals("https://example.com/rumor", shared.getStringExtra(Intent.EXTRA_TEXT))
    click(row("Old dunk"), R.id.smallThumbnailImage)
    val player = activity.supportFragmentManager.findFragmentByTag("VIDEO_FRAGMENT_TAG") as VideoPlayerFragment
    // The video post's thumbnail opens the in-app player, whose KEY_STREAMABLE argument is the
    // last path segment of the post's URL.
    assertEquals("abc", player.requireArguments().getString("KEY_STREAMABLE"))
  }
}
