/*
 * Loads one day's games from GameRepository on the io scheduler and publishes them on the ui
 * scheduler as LiveData, with flags for the first load and for pull-to-refresh. The owner calls
 * start when its page starts and stop when it stops. Each start drops the previous subscription
 * before adding the new one.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.GameRepository
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

import java.util.Calendar

/**
 * Streams one day's games while its page is started.
 */
class GameDayViewModel(
    val gameRepository: GameRepository,
    val startedDisposables: CompositeDisposable,
    val schedulerProvider: BaseSchedulerProvider
) : ViewModel() {
  val _games = MutableLiveData<List<Game>>()
  val games: LiveData<List<Game>> = _games
  /**
   * loading starts true, so the progress bar shows until the first emission or error.
   */
  val _loading = MutableLiveData(true)
  val loading: LiveData<Boolean> = _loading
  val _refreshing = MutableLiveData(false)
  val refreshing: LiveData<Boolean> = _refreshing

  /**
   * Example: a refresh while started clears the running stream and subscribes again. An emission
   * or an error resets both flags, and an error keeps the last games.
   */
  fun start(day: Calendar) {
    startedDisposables.clear()
    gameRepository.getDayGames(day)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribeBy(
            onNext = {
              _games.value = it
              _loading.value = false
              _refreshing.value = false
            },
            onError = {
              Timber.e(it)
              _loading.value = false
              _refreshing.value = false
            }
        )
        .addTo(startedDisposables)
  }

  fun refresh(day: Calendar) {
    _refreshing.value = true
    start(day)
  }

  fun stop() {
    startedDisposables.clear()
  }

  override fun onCleared() {
    startedDisposables.clear()
  }
}
