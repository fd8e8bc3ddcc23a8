/*
 * Builds a StatsViewModel on demand from four injected providers: the box score repository, the
 * team season stats repository, the scheduler provider and a CompositeDisposable. The constructor
 * only stores the providers and fetches nothing. Each call to get asks all four for a value and
 * returns a new view model.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats;

import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;
import com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore.BoxScoreRepository;
import com.gmail.jorgegilcavazos.ballislife.v2.data.teams.record.TeamSeasonStatsRepository;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get returns Object and callers must cast the result to
 * StatsViewModel.
 */
public final class StatsViewModel_Factory implements Provider {
  public final Provider<BoxScoreRepository> boxScoreRepositoryProvider;
  public final Provider<TeamSeasonStatsRepository> teamSeasonStatsRepositoryProvider;
  public final Provider<BaseSchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> disposablesProvider;

  public StatsViewModel_Factory(
      Provider<BoxScoreRepository> boxScoreRepositoryProvider,
      Provider<TeamSeasonStatsRepository> teamSeasonStatsRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.boxScoreRepositoryProvider = boxScoreRepositoryProvider;
    this.teamSeasonStatsRepositoryProvider = teamSeasonStatsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public Object get() {
    // The providers are queried in this order on every call, and whether they hand back shared or
    // fresh instances depends on how each is bound.
    return new StatsViewModel(boxScoreRepositoryProvider.get(),
        teamSeasonStatsRepositoryProvider.get(),
        schedulerProvider.get(),
        disposablesProvider.get());
  }
}
