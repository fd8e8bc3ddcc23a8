/*
 * Builds a new ProfileViewModel on each get() call by taking one object from each of four injected
 * Providers and passing them to the constructor in a fixed order. Whether those objects are shared
 * between view models or fresh each time depends on how each provider is bound, not on this
 * factory.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.profile;

import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Provider<ProfileViewModel> {

  public final Provider<RedditAuthHandler> redditAuthHandlerProvider;
  public final Provider<BaseSchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> disposablesProvider;
  public final Provider<UserHistorySortingSelectionBus> sortingSelectionBusProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get() runs; a null
   * provider fails only at that point.
   */
  public ProfileViewModel_Factory(Provider<RedditAuthHandler> redditAuthHandlerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<UserHistorySortingSelectionBus> sortingSelectionBusProvider) {
    this.redditAuthHandlerProvider = redditAuthHandlerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
    this.sortingSelectionBusProvider = sortingSelectionBusProvider;
  }

  @Override
  public ProfileViewModel get() {
    return new ProfileViewModel(
        redditAuthHandlerProvider.get(),
        schedulerProvider.get(),
        disposablesProvider.get(),
        sortingSelectionBusProvider.get());
  }
}
