package com.gmail.jorgegilcavazos.ballislife.v2.reddit

import android.content.Context
import com.gmail.jorgegilcavazos.ballislife.data.local.AppLocalRepository
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx.rxBlock
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx.rxHide
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx.rxReport
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx.rxSave
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx.rxSync
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx.rxVote
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.http.NetworkException
import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.models.CommentSort
import net.zenvora.jraw.models.Submission
import net.zenvora.jraw.models.SubmissionKind
import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.TimePeriod
import net.zenvora.jraw.models.UserHistorySort
import net.zenvora.jraw.models.VoteDirection
import net.zenvora.jraw.oauth.AccountHelper
import net.zenvora.jraw.references.CommentsRequest
import net.zenvora.jraw.server.RedditServer
import net.zenvora.jraw.tree.TreeTraversalOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RedditAuthHandlerTest {
  private val now = System.currentTimeMillis() / 1000
  private lateinit var repository: AppLocalRepository
  private lateinit var handler: RedditAuthHandler

  @Before
  fun setUp() {
    val posts = (1..30).joinToString(",") {
      """{"id":"p$it","subreddit":"nba","author":"${if (it == 30) "bob" else "carl"}","title":"Post $it",
         "score":$it,"created_utc":${now - it}}"""
    }
    val file = File.createTempFile("reddit", ".json")
    file.writeText("""{"users":["alice"],"subreddits":[{"name":"nba","accounts_active":42}],"posts":[$posts,
      {"id":"old","subreddit":"nba","author":"alice","title":"Old","score":99,"created_utc":1000}],
      "comments":[{"id":"c1","parent_id":"t3_p30","author":"alice","body":"low","score":2},
        {"id":"c2","parent_id":"t3_p30","author":"carl","body":"high","score":9},
        {"id":"c3","parent_id":"t1_c1","author":"carl","body":"reply","score":1}]}""")
    System.setProperty(RedditServer.DATA_PROPERTY, file.path)
    val app = RuntimeEnvironment.getApplication()
    repository = AppLocalRepository(app.getSharedPreferences("local", Context.MODE_PRIVATE),
        app.getSharedPreferences("default", Context.MODE_PRIVATE))
    val schedulers = object : BaseSchedulerProvider {
      override fun io() = Schedulers.trampoline()
      override fun ui() = Schedulers.trampoline()
    }
    handler = RedditAuthHandler(AccountHelper(RedditServer.fromSystemProperty()), repository, schedulers, CompositeDisposable())
  }

  private fun signIn(name: String?): RedditClient {
    repository.saveUsername(name)
    return handler.authenticatedClient().blockingGet()
  }

  private fun hotIds(reddit: RedditClient) = reddit.subreddit("nba").posts().build().next().map { it.id }

  @Test
  fun subredditPagesInSort() {
    val paginator = signIn(null).subreddit("nba").posts().sorting(SubredditSort.TOP).build()
    val first = paginator.next()
    assertEquals(listOf("p30", "p29"), first.take(2).map { it.id })
    assertEquals(25, first.size)
    assertEquals(listOf("p5", "p4", "p3", "p2", "p1"), paginator.next().map { it.id })
    assertTrue(paginator.next().isEmpty())
    assertEquals(42, signIn(null).subreddit("nba").rxSync().blockingGet().accountsActive)
  }

  @Test
  fun commentTreeInSort() {
    val tree = signIn(null).submission("p30").comments(CommentsRequest(sort = CommentSort.TOP))
    val nodes = tree.walkTree(TreeTraversalOrder.PRE_ORDER).toList()
    assertEquals(listOf(0, 1, 1, 2), nodes.map { it.depth })
    assertEquals(listOf("high", "low", "reply"), nodes.drop(1).map { (it.subject as Comment).body })
    assertEquals(3, (nodes[0].subject as Submission).commentCount)
  }

  @Test
  fun voteIsSeenInLaterRead() {
    val reddit = signIn("alice")
    reddit.submission("p1").rxVote(VoteDirection.UP).blockingAwait()
    val post = reddit.submission("p1").inspect()
    assertEquals(VoteDirection.UP, post.vote)
    assertEquals(2, post.score)
  }

  @Test
  fun saveIsSeenInLaterRead() {
    val reddit = signIn("alice")
    reddit.submission("p2").rxSave(true).blockingAwait()
    assertTrue(reddit.submission("p2").inspect().isSaved)
  }

  @Test
  fun hideIsSeenInLaterRead() {
    val reddit = signIn("alice")
    reddit.submission("p29").rxHide().blockingAwait()
    assertFalse("p29" in hotIds(reddit))
  }

  @Test
  fun reportIsSeenInLaterRead() {
    val reddit = signIn("alice")
    reddit.submission("p3").rxReport(reddit, "spam").blockingAwait()
    assertEquals(1, reddit.submission("p3").inspect().reports)
  }

  @Test
  fun blockIsSeenInLaterRead() {
    val reddit = signIn("alice")
    reddit.user("bob").rxBlock(reddit).blockingAwait()
    assertFalse("p30" in hotIds(reddit))
  }

  @Test
  fun repliesToPostAndComment() {
    val reddit = signIn("alice")
    reddit.submission("p1").reply("to post")
    val reply = reddit.comment("c2").reply("to comment")
    assertEquals("t1_c2", reply.parentFullName)
    val bodies = reddit.submission("p1").comments(CommentsRequest()).replies.map { it.subject.body } +
        reddit.submission("p30").comments(CommentsRequest(sort = CommentSort.TOP)).replies[0].replies.map { it.subject.body }
    assertEquals(listOf("to post", "to comment"), bodies)
  }

  @Test
  fun newTextAndLinkPosts() {
    val reddit = signIn("alice")
    val text = reddit.subreddit("nba").submit(SubmissionKind.SELF, "Text", "body", true).inspect()
    val link = reddit.subreddit("nba").submit(SubmissionKind.LINK, "Link", "https://streamable.com/x", true).inspect()
    assertTrue(text.isSelfPost)
    assertEquals("body", text.selfText)
    assertEquals("https://streamable.com/x", link.url)
    assertEquals("streamable.com", link.domain)
  }

  @Test
  fun userHistoryInSort() {
    val history = signIn("alice").me().history("overview")
        .sorting(UserHistorySort.TOP).timePeriod(TimePeriod.ALL).build().next()
    assertEquals(listOf("Old", "low"), history.map { if (it is Submission) it.title else (it as Comment).body })
    val recent = signIn("alice").me().history("overview").sorting(UserHistorySort.TOP).timePeriod(TimePeriod.DAY).build().next()
    assertEquals(1, recent.size)
  }

  @Test
  fun signInSignOutAndUnknownUser() {
    val events = handler.authUpdates.test()
    assertEquals("alice", signIn("alice").requireAuthenticatedUser())
    handler.invalidateUser()
    assertTrue(handler.authenticatedClient().blockingGet().authMethod.isUserless())
    events.assertValues(RedditAuthHandler.Event.UserAuth, RedditAuthHandler.Event.UserlessAuth)
  }

  @Test
  fun logInSwitchesAUserlessSessionToAKnownUserOnly() {
    signIn(null)
    val events = handler.authUpdates.test()
    assertTrue(handler.logIn("mallory").blockingGet() is IllegalArgumentException)
    handler.logIn("alice").blockingAwait()
    assertEquals("alice", handler.authenticatedClient().blockingGet().requireAuthenticatedUser())
    assertEquals("alice", repository.getUsername())
    events.assertValues(RedditAuthHandler.Event.UserAuth)
  }

  @Test
  fun unknownUserGetsUserlessSession() {
    assertTrue(signIn("mallory").authMethod.isUserless())
  }

  @Test
  fun userlessSessionCannotVote() {
    val error = signIn(null).submission("p1").rxVote(VoteDirection.UP).blockingGet()
    assertEquals(403, (error as NetworkException).res.code)
  }
}
