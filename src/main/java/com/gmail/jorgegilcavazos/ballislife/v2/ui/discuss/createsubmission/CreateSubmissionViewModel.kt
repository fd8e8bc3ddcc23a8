/*
 * Submits a new post to a subreddit and reports the outcome through a loading flag and two event
 * streams. onSubmitFormSent sets loading to true. On the io scheduler it gets an authenticated
 * client, picks the submission kind from the form's subtype and submits, and the result comes back
 * on the ui scheduler. SubmitFormSuccessHandler and SubmitFormErrorHandler write to the public
 * underscore fields directly, and each resets loading to false. Subscriptions go into the injected
 * CompositeDisposable, which onCleared clears.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Subreddit
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import net.zenvora.jraw.models.SubmissionKind

class CreateSubmissionViewModel(
  private val schedulerProvider: BaseSchedulerProvider,
  private val redditAuthHandler: RedditAuthHandler,
  private val disposables: CompositeDisposable
) : ViewModel() {

  val _loading = MutableLiveData(false)
  val loading: LiveData<Boolean> = _loading

  /**
   * A PublishRelay keeps no value, so a failure or open event reaches only the subscribers present
   * when it fires, unlike the LiveData loading state.
   */
  val _sendFailure = PublishRelay.create<Unit>()
  val sendFailure: Observable<Unit> = _sendFailure

  val _openSubmission = PublishRelay.create<String>()
  val openSubmission: Observable<String> = _openSubmission

  fun onSubmitFormSent(form: SubmitForm, subreddit: Subreddit) {
    _loading.value = true
    redditAuthHandler.authenticatedClient()
      .map { reddit ->
        val subredditReference = reddit.subreddit(subreddit.key)
        when (form) {
          is SubmitForm.SelfPost -> subredditReference.submit(
            SubmissionKind.SELF, form.title, form.selfText ?: "", form.sendRepliesToInbox)
          is SubmitForm.LinkPost -> subredditReference.submit(
            SubmissionKind.LINK, form.title, form.link, form.sendRepliesToInbox)
        }
      }
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui())
      .subscribeBy(onError = SubmitFormErrorHandler(this), onSuccess = SubmitFormSuccessHandler(this))
      .addTo(disposables)
  }

  override fun onCleared() {
    disposables.clear()
  }
}
