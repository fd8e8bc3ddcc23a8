package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class CreateSubmissionViewModel(
  private val schedulerProvider: BaseSchedulerProvider,
  private val redditAuthHandler: RedditAuthHandler,
  private val disposables: CompositeDisposable
) : ViewModel() {

  /**
   * Starts false so nothing shows as loading until a send begins.
   */
  val _loading = MutableLiveData(false)
  val loading: LiveData<Boolean> = _loading

  /**
   * A PublishRelay keeps no last value, so each failure or opened id reaches only current
   * subscribers and is never replayed.
   */
  val _sendFailure = PublishRelay.create<Unit>()
  val sendFailure: Observable<Unit> = _sendFailure

  val _openSubmission = PublishRelay.create<String>()
  val openSubmission: Observable<String> = _openSubmission

  /**
   * clear() disposes every held subscription when the ViewModel goes away.
   */
  override fun onCleared() {
    disposables.clear()
  }
}
