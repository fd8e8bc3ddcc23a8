/*
 * Streams one game for the picture-in-picture screen. getGame subscribes to the repository's
 * stream for an id on the io scheduler and delivers each item on the ui scheduler to a
 * ScreenEventConsumer built around this view model. Any error is logged through Timber.
 * Subscriptions live in the injected CompositeDisposable until onCleared.
 */
package com.gmail.jorgegilcavazos.ballislife.features.gamethread

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.GameRepository
import com.gmail.jorgegilcavazos.ballislife.v2.ui.home.ScreenEventConsumer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import timber.log.Timber

/** Follows one game for the picture-in-picture screen. */
class FollowGamePipViewModel(
    private val gameRepository: GameRepository,
    private val schedulerProvider: BaseSchedulerProvider,
    val disposables: CompositeDisposable
) : ViewModel() {

    /** Only what the small screen shows of a game. */
    data class CompactGame(
        val homeScore: Int,
        val visitorScore: Int,
        val isPreGame: Boolean,
        val isHalftime: Boolean,
        val isFinal: Boolean,
        val startTime: String?,
        val period: Int?,
        val clock: String?
    )

    @JvmField
    val _game = MutableLiveData<CompactGame>()
    val game: LiveData<CompactGame> = _game

    /**
     * Each call adds one more subscription; earlier ones keep running until onCleared.
     */
    fun getGame(gameId: String) {
        disposables.add(gameRepository.getGame(gameId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(ScreenEventConsumer(this), Consumer { Timber.e(it) }))
    }

    override fun onCleared() {
        // clear disposes every subscription but leaves the container usable, unlike dispose.
        disposables.clear()
    }
}
