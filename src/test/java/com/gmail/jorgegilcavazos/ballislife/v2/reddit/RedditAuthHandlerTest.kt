/*
 * Drives the auth handler with a RedditServer loaded from JSON that lists one user and one post.
 * The tests cover signing in the stored username, signing out, logging in from a userless session,
 * and refusing a vote without a user.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.reddit

import android.content.Context
import com.gmail.jorgegilcavazos.ballislife.data.local.AppLocalRepository
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx.rxVote
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.http.NetworkException
import net.zenvora.jraw.models.VoteDirection
import net.zenvora.jraw.oauth.AccountHelper
import net.zenvora.jraw.server.RedditServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RedditAuthHandlerTest {
  private lateinit var repository: AppLocalRepository
  private lateinit var handler: RedditAuthHandler

  @Before
  fun setUp() {
    val app = RuntimeEnvironment.getApplication()
    repository = AppLocalRepository(app.getSharedPreferences("local", Context.MODE_PRIVATE),
        app.getSharedPreferences("default", Context.MODE_PRIVATE))
    // Trampoline schedulers run every Rx chain on the test thread, so blocking calls finish in
    // order and events arrive deterministically.
    val schedulers = object : BaseSchedulerProvider {
      override fun io() = Schedulers.trampoline()
      override fun ui() = Schedulers.trampoline()
    }
    val server = RedditServer().apply { load("""{"users":["alice"],"posts":[{"id":"p1","subreddit":"nba"}]}""") }
    handler = RedditAuthHandler(AccountHelper(server), repository, schedulers, CompositeDisposable())
  }

  /**
   * Stores the username before requesting a client, since the tests expect the client to follow
   * the stored name. null stores no user.
   */
  private fun signIn(name: String?): RedditClient {
    repository.saveUsername(name)
    return handler.authenticatedClient().blockingGet()
  }

  @Test
  fun signInSignOutAndUnknownUser() {
    val events = handler.authUpdates.test()
    assertEquals("alice", signIn("alice").requireAuthenticatedUser())
    handler.invalidateUser()
    assertTrue(handler.authenticatedClient().blockingGet().authMethod.isUserless())
    // Exactly two events arrive in this order: one for the user sign-in and one after the
    // sign-out.
    events.assertValues(RedditAuthHandler.Event.UserAuth, RedditAuthHandler.Event.UserlessAuth)
  }

  @Test
  fun logInSwitchesAUserlessSessionToAKnownUserOnly() {
    signIn(null)
    // Events from the userless sign-in are not counted here. The rejected login adds none and the
    // accepted one adds UserAuth.
    val events = handler.authUpdates.test()
    // Completable.blockingGet returns the error instead of throwing it, so an unknown name shows
    // up as an IllegalArgumentException value.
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
