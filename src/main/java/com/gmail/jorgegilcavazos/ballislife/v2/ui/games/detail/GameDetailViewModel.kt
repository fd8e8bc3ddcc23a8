/*
 * Holds state shared by a game's detail screen and feeds it from app-wide buses. The chosen
 * comment delay and whether commenting is allowed arrive as LiveData, while reply focus and
 * account updates are exposed as Rx streams. Bus subscriptions start in init and live until
 * onCleared, which also clears the injected startedDisposables.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.GameRepository
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.bus.LiveReplyBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.TabSelectionBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.CommentSubmittedBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.CommentingEnabledBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.DelaySelectionBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.home.ScreenEventConsumer
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class GameDetailViewModel(
    redditAuthHandler: RedditAuthHandler,
    delaySelectionBus: DelaySelectionBus,
    commentingEnabledBus: CommentingEnabledBus,
    tabSelectionBus: TabSelectionBus,
    eventLogger: EventLogger,
    liveReplyBus: LiveReplyBus,
    val commentSubmittedBus: CommentSubmittedBus,
    val gameRepository: GameRepository,
    val schedulerProvider: BaseSchedulerProvider,
    val startedDisposables: CompositeDisposable
) : ViewModel() {

    /**
     * Owned here and filled only in init, unlike startedDisposables, which is injected.
     */
    private val disposables = CompositeDisposable()

    val _game = MutableLiveData<Game>()

    @JvmField
    val _updateAccountState: PublishRelay<Unit> = PublishRelay.create()
    val updateAccountState: Observable<Unit> = _updateAccountState

    /**
     * Stays NONE until the delay bus first emits.
     */
    private val _delay = MutableLiveData(DelaySelectionBus.Delay.NONE)
    val delay: LiveData<DelaySelectionBus.Delay> = _delay

    /**
     * Commenting stays off until the bus reports otherwise.
     */
    private val _commentingEnabled = MutableLiveData(false)
    val commentingEnabled: LiveData<Boolean> = _commentingEnabled

    /** The comment being replied to, its author and the text to quote (both unknown here). */
    val replyingTo: Observable<Triple<String?, String?, String?>> = liveReplyBus.replyState
        .ofType(LiveReplyBus.LiveReplyState.ReplyingTo::class.java)
        .map { Triple<String?, String?, String?>(it.id, null, null) }

    /**
     * Together with replyingTo, this splits the one reply-state stream by state type. Each
     * subscriber of these chains subscribes to replyState separately.
     */
    val unFocusReplyTo: Observable<Unit> = liveReplyBus.replyState
        .ofType(LiveReplyBus.LiveReplyState.NotReplying::class.java)
        .map { Unit }

    /**
     * Auth updates are read on the io scheduler and handled on the ui scheduler by a
     * ScreenEventConsumer around this view model. Tab selections go to one around eventLogger with
     * no scheduler change, so they run on the emitting thread. Delay and commenting values are
     * moved to the ui scheduler before setValue, which LiveData allows only on the main thread.
     */
    init {
        disposables.add(redditAuthHandler.authUpdates
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(ScreenEventConsumer(this)))

        disposables.add(tabSelectionBus.onTabSelected
            .subscribe(ScreenEventConsumer(eventLogger)))

        disposables.add(delaySelectionBus.delaySelections
            .observeOn(schedulerProvider.ui())
            .subscribe { _delay.value = it })

        disposables.add(commentingEnabledBus.commentingEnabled
            .observeOn(schedulerProvider.ui())
            .subscribe { _commentingEnabled.value = it })
    }

    /**
     * Clearing keeps both composites reusable, and after this no bus update reaches the LiveData.
     */
    override fun onCleared() {
        disposables.clear()
        startedDisposables.clear()
    }
}
