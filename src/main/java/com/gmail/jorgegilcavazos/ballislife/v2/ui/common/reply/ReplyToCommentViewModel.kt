/*
 * Posts a reply through the authenticated Reddit client and reports the outcome. Both click
 * handlers funnel into send, which raises loading and runs the reply off the main thread. Back on
 * the main thread, it either publishes the new comment on ReplyToCommentBus and emits goBack, or
 * emits sendFailure. loading is LiveData that keeps its last value, while goBack and sendFailure
 * reach only current subscribers.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.oauth.AccountHelper

/** Sends a reply to a post or to a comment as the signed-in user and hands the new comment on. */
class ReplyToCommentViewModel(
  private val accountHelper: AccountHelper,
  private val schedulerProvider: BaseSchedulerProvider,
  private val redditAuthHandler: RedditAuthHandler,
  private val disposables: CompositeDisposable,
  private val replyToCommentBus: ReplyToCommentBus
) : ViewModel() {

  private val _loading = MutableLiveData(false)
  val loading: LiveData<Boolean> = _loading

  private val _sendFailure = PublishRelay.create<Unit>()
  val sendFailure: Observable<Unit> = _sendFailure

  private val _goBack = PublishRelay.create<Unit>()
  val goBack: Observable<Unit> = _goBack

  fun onSubmissionReplySendClick(submissionId: String, text: String) {
    send { it.submission(submissionId).reply(text) }
  }

  fun onCommentReplySendClick(parentId: String, text: String) {
    send { it.comment(parentId).reply(text) }
  }

  /**
   * Must be called on the main thread, because it sets _loading.value directly.
   */
  private fun send(reply: (RedditClient) -> Comment) {
    _loading.value = true
    // The reply lambda runs inside map, so the network call runs on the io scheduler, and a reply
    // that throws lands in onError.
    redditAuthHandler.authenticatedClient()
      .map { reply(it) }
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui())
      .subscribeBy(onSuccess = {
        _loading.value = false
        replyToCommentBus._replies.accept(it)
        _goBack.accept(Unit)
      }, onError = {
        _loading.value = false
        _sendFailure.accept(Unit)
      }).addTo(disposables)
  }

  /**
   * Disposing here drops pending sends, so their callbacks never touch loading, the bus or the
   * relays after the ViewModel is gone.
   */
  override fun onCleared() {
    disposables.clear()
  }
}
