/*
 * Keeps a Reddit client authenticated, preferring the account of the stored username and otherwise
 * falling back to userless access, and announces each switch on a relay. authenticatedClient is
 * the core path and authenticate drives it, while logout and logIn switch accounts directly;
 * authenticate and logout run on the io scheduler and deliver on ui. Subscribers to authUpdates
 * see only events sent after they subscribe, because a PublishRelay does not replay.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.reddit

import com.gmail.jorgegilcavazos.ballislife.data.local.LocalRepository
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.oauth.AccountHelper

import timber.log.Timber

class RedditAuthHandler(
    private val accountHelper: AccountHelper,
    private val localRepository: LocalRepository,
    private val schedulerProvider: BaseSchedulerProvider,
    private val leakingDisposables: CompositeDisposable
) {
    sealed class Event {
        object UserlessAuth : Event()
        object UserAuth : Event()
    }

    /**
     * A relay never terminates, so a failure in any auth flow reaches only that flow's own
     * subscriber, never authUpdates.
     */
    private val _authUpdates = PublishRelay.create<Event>()
    val authUpdates: Observable<Event>
        get() = _authUpdates

    fun authenticatedClient(): Single<RedditClient> {
        Timber.d("ensureAuthenticated()")
        // Checked when the method is called, not on subscription; an already authenticated helper
        // yields its current client and no event is sent.
        if (accountHelper.isAuthenticated) {
            Timber.d("ensureAuthenticated() isAuth=true")
            return Single.just(accountHelper.reddit)
        } else {
            return Single.create<RedditClient> { emitter ->
                val storedUsername = localRepository.getUsername()
                if (storedUsername != null) {
                    Timber.d("Attempting to authenticate with user $storedUsername")

                    // A null result means the stored user could not be restored; the stored name
                    // is kept and control falls through to userless auth.
                    accountHelper.trySwitchToUser(storedUsername)?.let { redditClient ->
                        _authUpdates.accept(Event.UserAuth)
                        emitter.onSuccess(redditClient)
                        return@create
                    }
                }

                Timber.d("Performing userless authentication")
                val userlessClient = accountHelper.switchToUserless()
                _authUpdates.accept(Event.UserlessAuth)
                emitter.onSuccess(userlessClient)
            }
        }
    }

    /**
     * Nothing is returned: the subscription is added to leakingDisposables and a failure is only
     * logged.
     */
    fun authenticate() {
        authenticatedClient()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onError = { Timber.i(it, "Could not authenticate") },
                onSuccess = { Timber.i("Successfully authenticated") }
            )
            .addTo(leakingDisposables)
    }

    fun logout() {
        // Runs on the calling thread before the switch is scheduled, so the stored name is gone
        // even if the switch has not run yet.
        localRepository.saveUsername(null)
        Completable
            .create { emitter ->
                accountHelper.switchToUserless()
                _authUpdates.accept(Event.UserlessAuth)
                emitter.onComplete()
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe()
            .addTo(leakingDisposables)
    }

    /**
     * Has the same effect as logout: the stored name is cleared and a userless event is sent.
     */
    fun invalidateUser() = logout()

    /** Signs in a user whom Reddit knows; fails for any other name. */
    fun logIn(username: String): Completable = Completable.fromAction {
        // Throwing here fails the Completable before the name is saved or an event is sent; no
        // scheduler is set, so this runs on the subscribing thread.
        accountHelper.trySwitchToUser(username) ?: throw IllegalArgumentException("Unknown user $username")
        localRepository.saveUsername(username)
        _authUpdates.accept(Event.UserAuth)
    }
}
