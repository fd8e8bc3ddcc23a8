/*
 * Loads standings from the repository and exposes the latest value as read-only LiveData. The
 * handlers write to _standings, and callers observe standings.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.standings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.data.standings.StandingsRepository
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Standings

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class StandingsViewModel(
        val standingsRepository: StandingsRepository,
        val schedulerProvider: BaseSchedulerProvider,
        val startedDisposables: CompositeDisposable
) : ViewModel() {
    val _standings = MutableLiveData<Standings>()
    val standings: LiveData<Standings> = _standings

    /**
     * Each call adds another subscription to startedDisposables. The work runs on the io
     * scheduler, and results reach the handlers on the ui scheduler.
     */
    fun onStart() {
        standingsRepository.getStandings()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeBy(
                        onNext = StandingsViewModelOnStartStandingsHandler(this),
                        onError = StandingsViewModelOnStartErrorHandler
                )
                .addTo(startedDisposables)
    }

    override fun onCleared() {
        // clear disposes every subscription that onStart made but leaves the composite usable for
        // later ones.
        startedDisposables.clear()
    }
}
