/*
 * Builds FollowGamePipViewModel for javax.inject. It keeps one provider per constructor argument.
 * On each get, it asks each provider for a value and passes the three in constructor order. Every
 * get makes a new view model; whether the repository, scheduler provider or CompositeDisposable
 * are shared between view models depends on the providers handed in.
 */
package com.gmail.jorgegilcavazos.ballislife.features.gamethread;

import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.GameRepository;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FollowGamePipViewModel_Factory implements Provider<FollowGamePipViewModel> {
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> disposablesProvider;

  public FollowGamePipViewModel_Factory(Provider<GameRepository> gameRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public FollowGamePipViewModel get() {
    return new FollowGamePipViewModel(gameRepositoryProvider.get(), schedulerProvider.get(),
        disposablesProvider.get());
  }
}
