/*
 * Wires CreateSubmissionViewModel to a CreateSubmissionAndroidView inflated without an activity. A
 * RedditAuthHandler sits over a RedditServer with one stored user, and the schedulers run all work
 * on the calling thread, so each click completes before the next line. The form's submit listener
 * hands the form to the view model for Subreddit.NBA. The view model sends it and emits the new
 * post's id on openSubmission, which the test observes.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.data.local.AppLocalRepository
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Subreddit
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.oauth.AccountHelper
import net.zenvora.jraw.server.RedditServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CreateSubmissionTest {
  @Test
  fun linkPostIsSentToTheSubredditAndOpened() {
    val app = RuntimeEnvironment.getApplication()
    val repository = AppLocalRepository(app.getSharedPreferences("local", Context.MODE_PRIVATE),
        app.getSharedPreferences("default", Context.MODE_PRIVATE))
    repository.saveUsername("alice")
    val schedulers = object : BaseSchedulerProvider {
      // trampoline runs both io and ui work in order on the calling thread, so no looper idling or
      // waiting is needed.
      override fun io() = Schedulers.trampoline()
      override fun ui() = Schedulers.trampoline()
    }
    val server = RedditServer().apply { load("""{"users":["alice"],"subreddits":[{"name":"nba"}]}""") }
    val authHandler = RedditAuthHandler(AccountHelper(server), repository, schedulers, CompositeDisposable())
    val vm = CreateSubmissionViewModel(schedulers, authHandler, CompositeDisposable())
    // Subscribed before any click so that every emitted id is captured.
    val opened = vm.openSubmission.test()
    val view = CreateSubmissionAndroidView(LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)), null)
    view.setType(Type.LINK)
    view.setOnSubmitClickListener { vm.onSubmitFormSent(it, Subreddit.NBA) }

    view.bindings.linkEditText.setText("https://example.com/dunk")
    view.bindings.sendBtn.performClick()
    // A link with no title must not be sent, so nothing is emitted.
    opened.assertNoValues()

    view.bindings.titleEditText.setText("Dunk of the year")
    view.bindings.sendBtn.performClick()

    // Reads the newest post back through the authenticated client. single() also proves that only
    // one post was created, so the first click sent nothing.
    val post = authHandler.authenticatedClient().blockingGet()
        .subreddit("nba").posts().sorting(SubredditSort.NEW).build().next().single()
    assertEquals(listOf("Dunk of the year", "https://example.com/dunk", "alice"), listOf(post.title, post.url, post.author))
    opened.assertValue(post.id)
  }
}
