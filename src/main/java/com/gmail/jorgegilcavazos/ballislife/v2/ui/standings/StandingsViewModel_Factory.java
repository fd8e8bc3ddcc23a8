/*
 * Creates a new StandingsViewModel on each get() call, taking one object each from the repository,
 * scheduler and CompositeDisposable providers in the constructor's order.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.standings;

import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;
import com.gmail.jorgegilcavazos.ballislife.v2.data.standings.StandingsRepository;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StandingsViewModel_Factory implements Provider<StandingsViewModel> {

  public final Provider<StandingsRepository> standingsRepositoryProvider;
  public final Provider<BaseSchedulerProvider> schedulerProvider;
  /**
   * Whether each view model gets its own CompositeDisposable depends on how this provider is
   * bound, because get() asks it once per view model.
   */
  public final Provider<CompositeDisposable> startedDisposablesProvider;

  public StandingsViewModel_Factory(
      Provider<StandingsRepository> standingsRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> startedDisposablesProvider) {
    this.standingsRepositoryProvider = standingsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.startedDisposablesProvider = startedDisposablesProvider;
  }

  @Override
  public StandingsViewModel get() {
    return new StandingsViewModel(
        standingsRepositoryProvider.get(),
        schedulerProvider.get(),
        startedDisposablesProvider.get());
  }
}
