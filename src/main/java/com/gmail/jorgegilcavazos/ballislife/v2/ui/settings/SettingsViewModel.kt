/*
 * Holds the settings screen's debug time readouts. onStart subscribes to both debugging
 * repositories' time streams, but only when userPrefs.isObi is true. Each emission lands in
 * firestoreTime or realtimeDbTime through the updater classes, and errors are logged. All
 * subscriptions go into startedDisposable and are disposed in onCleared.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.data.debugging.FirestoreDebuggingRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.debugging.RealtimeDBDebuggingRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.UserPrefs

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class SettingsViewModel(
    private val firestoreDebuggingRepo: FirestoreDebuggingRepository,
    private val realtimeDbDebuggingRepo: RealtimeDBDebuggingRepository,
    private val schedulerProvider: BaseSchedulerProvider,
    private val userPrefs: UserPrefs,
    val startedDisposable: CompositeDisposable
) : ViewModel() {
    /**
     * Declared internal so FirestoreTimeUpdater and RealtimeTimeUpdater can write it. Outside code
     * sees only the read-only LiveData.
     */
    internal val _firestoreTime = MutableLiveData<String>()
    val firestoreTime: LiveData<String> = _firestoreTime

    internal val _realtimeDbTime = MutableLiveData<String>()
    val realtimeDbTime: LiveData<String> = _realtimeDbTime

    /** Reads the store times for the dev options while the screen is started. */
    fun onStart() {
        if (!userPrefs.isObi) {
            return
        }
        // Work runs on the io scheduler. Emissions come back on the ui scheduler because the
        // updaters set LiveData.value, which must be called on the main thread.
        firestoreDebuggingRepo.getTime()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(onNext = FirestoreTimeUpdater(this), onError = FirestoreTimeErrorLogger)
            .addTo(startedDisposable)
        realtimeDbDebuggingRepo.getTime()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(onNext = RealtimeTimeUpdater(this), onError = RealtimeTimeErrorLogger)
            .addTo(startedDisposable)
    }

    override fun onCleared() {
        // clear() disposes every collected subscription and leaves the composite reusable.
        startedDisposable.clear()
    }
}
