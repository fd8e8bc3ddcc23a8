/*
 * Checks the user profile screen end to end. openProfile seeds the server with posts and comments
 * by the signed-in user. It then opens the profile through the Discuss page's account sheet and
 * waits for the history. Each test then taps, sorts or refreshes that history. The profile
 * fragment is found by tag on every access because it is added after the activity starts.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.profile

import android.view.View
import androidx.fragment.app.Fragment
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.v2.ui.SwishActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.DiscussFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.idle
import com.gmail.jorgegilcavazos.ballislife.v2.ui.pullToRefresh
import com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.dialog.sort.UserHistorySortingBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.redditServer
import com.gmail.jorgegilcavazos.ballislife.v2.ui.row
import com.gmail.jorgegilcavazos.ballislife.v2.ui.shownTexts
import com.gmail.jorgegilcavazos.ballislife.v2.ui.startOnDiscuss
import com.gmail.jorgegilcavazos.ballislife.v2.ui.todaysGames
import com.gmail.jorgegilcavazos.ballislife.v2.ui.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The h2000dp qualifier gives a 2000dp-tall screen, so the RecyclerView lays out more rows at once
 * for the text lookups.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ProfileTest {
  /**
   * These are the user's own items in the default New order, newest first: one hour, three hours
   * and two days old.
   */
  private val history = listOf("Hot take", "Great game", "My first post")
  private lateinit var activity: SwishActivity
  private val profile: Fragment get() = activity.supportFragmentManager.findFragmentByTag("PROFILE_FRAGMENT_TAG")!!

  /** Signs alice in, opens her profile from the Discuss page's account sheet and waits for her history. */
  private fun openProfile() {
    // created_utc is in seconds, so the millisecond clock is divided by 1000 to match.
    val now = System.currentTimeMillis() / 1000
    todaysGames()
    redditServer("""{"users":["alice"], "subreddits":[{"name":"nba"}], "posts":[
      {"id":"a1","subreddit":"nba","author":"alice","title":"My first post","score":50,"created_utc":${now - 172800}},
      {"id":"a2","subreddit":"nba","author":"alice","title":"Hot take","score":2,"created_utc":${now - 3600}},
      {"id":"x1","subreddit":"nba","author":"bob","title":"Game thread","created_utc":${now - 86000}}],
      "comments":[{"id":"k1","parent_id":"t3_x1","author":"alice","body":"Great game","score":30,"created_utc":${now - 10800}},
        {"id":"k2","parent_id":"t3_x1","author":"bob","body":"Nope"},
        {"id":"k3","parent_id":"t3_gone","author":"alice","body":"Lost thread","created_utc":${now - 400000}}]}""", "alice")
    activity = startOnDiscuss()
    // The feed loads asynchronously and the RecyclerView may not exist yet, so a null view counts
    // as not ready.
    waitFor { activity.findViewById<View>(R.id.recyclerView)?.let { "Game thread" in shownTexts(it) } == true }
    val discuss = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single { it is DiscussFragment }
    row(activity.findViewById(R.id.recyclerView), "/r/nba").findViewById<View>(R.id.accountDot).performClick()
    idle()
    // The account sheet is a child of the Discuss fragment, not of the activity, so it is found
    // through that fragment's manager.
    discuss.childFragmentManager.findFragmentByTag("TAG_ACCOUNT_SHEET")!!.requireView().findViewById<View>(R.id.userName).performClick()
    idle()
    // Filtering to the known titles and comparing whole lists checks both that all three loaded
    // and that they are in order.
    waitFor { texts().filter { it in history } == history }
  }

  private fun texts() = shownTexts(profile.requireView())
  /**
   * Clicks the child with this id inside the row that holds the text, or the row itself when id is
   * null.
   */
  private fun click(text: String, id: Int? = null) {
    val row = row(profile.requireView().findViewById(R.id.recyclerView), text)
    (id?.let { row.findViewById<View>(it) } ?: row).performClick()
    idle()
  }

  @Test
  fun theAccountSheetOpensTheProfileWithTheUsersPostsAndComments() {
    openProfile()
    assertTrue(texts().containsAll(listOf("alice", "New")))
    click("alice", R.id.backButton)
    waitFor { activity.supportFragmentManager.findFragmentByTag("PROFILE_FRAGMENT_TAG") == null }
  }

  @Test
  fun sortingByTopOfThePastDayReloadsTheHistory() {
    openProfile()
    click("alice", R.id.sortButton)
    val sheet = profile.childFragmentManager.fragments.filterIsInstance<UserHistorySortingBottomSheetDialogFragment>()
        .single().requireView()
    sheet.findViewById<View>(R.id.topButton).performClick()
    sheet.findViewById<View>(R.id.topDayButton).performClick()
    idle()
    // Top of the past day keeps items under 86400 seconds old. That leaves the 3-hour comment
    // (score 30) and then the 1-hour post (score 2); the 2-day-old post drops out.
    waitFor { texts().filter { it in history } == listOf("Great game", "Hot take") }
    assertTrue("Top - day" in texts())
  }

  @Test
  fun aPostThatCannotBeReadEndsItsLoadingIndicator() {
    openProfile()
    // This comment's parent t3_gone matches no post on the server, so the post screen it opens
    // cannot load, yet its progress bar must still hide.
    click("Lost thread")
    val screen = activity.supportFragmentManager.findFragmentByTag("SUBMISSION_FRAGMENT_TAG")!!
    waitFor { !screen.requireView().findViewById<View>(R.id.progress_bar).isShown }
  }

  @Test
  fun aSortChosenWhileARefreshLoadsShowsOnlyTheNewOrder() {
    openProfile()
    // The sort is chosen right after the pull, while the refresh's load may still be pending.
    pullToRefresh(profile.requireView().findViewById(R.id.swipeRefreshLayout))
    click("alice", R.id.sortButton)
    val sheet = profile.childFragmentManager.fragments.filterIsInstance<UserHistorySortingBottomSheetDialogFragment>()
        .single().requireView()
    sheet.findViewById<View>(R.id.topButton).performClick()
    sheet.findViewById<View>(R.id.topDayButton).performClick()
    waitFor { texts().filter { it in history } == listOf("Great game", "Hot take") }
    // After the sorted list shows, a real-time sleep and a further idle let a late refresh result
    // arrive. The order must still be the sorted one.
    Thread.sleep(500)
    idle(500)
    assertEquals(listOf("Great game", "Hot take"), texts().filter { it in history })
  }

  @Test
  fun tappingACommentOpensItsPost() {
    openProfile()
    click("Great game")
    // Tapping a comment opens its parent post, which shows the post's title, this comment and the
    // other comment on it.
    waitFor { activity.supportFragmentManager.findFragmentByTag("SUBMISSION_FRAGMENT_TAG")?.view
        ?.let { shownTexts(it).containsAll(listOf("Game thread", "Great game", "Nope")) } == true }
  }
}
