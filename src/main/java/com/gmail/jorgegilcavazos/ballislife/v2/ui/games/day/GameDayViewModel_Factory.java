/*
 * Provider that builds GameDayViewModel from its three dependencies, each taken from its own
 * injected Provider when get is called, not when the factory is built.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day;

import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.GameRepository;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GameDayViewModel_Factory implements Provider<GameDayViewModel> {
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<CompositeDisposable> startedDisposablesProvider;
  /**
   * The scheduler provider may be any subtype of BaseSchedulerProvider.
   */
  private final Provider<? extends BaseSchedulerProvider> schedulerProvider;

  public GameDayViewModel_Factory(Provider<GameRepository> gameRepositoryProvider,
      Provider<CompositeDisposable> startedDisposablesProvider,
      Provider<? extends BaseSchedulerProvider> schedulerProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.startedDisposablesProvider = startedDisposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GameDayViewModel get() {
    // Every get returns a new view model and calls each provider once, in constructor order.
    return new GameDayViewModel(gameRepositoryProvider.get(), startedDisposablesProvider.get(),
        schedulerProvider.get());
  }
}
