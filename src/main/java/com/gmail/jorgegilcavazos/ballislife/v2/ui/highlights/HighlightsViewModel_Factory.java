/*
 * Builds a HighlightsViewModel from six providers, one for each constructor argument. The
 * providers are stored when the factory is made and read only in get. Each get call asks every
 * provider for a value and passes the values in constructor order. The view model therefore
 * receives whatever each provider returns at that moment, whether that is a shared instance or a
 * fresh one.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights;

import com.gmail.jorgegilcavazos.ballislife.data.firebase.remoteconfig.RemoteConfig;
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;
import com.gmail.jorgegilcavazos.ballislife.v2.data.highlights.FavoriteHighlightsRepository;
import com.gmail.jorgegilcavazos.ballislife.v2.data.highlights.HighlightsRepository;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HighlightsViewModel_Factory implements Provider<HighlightsViewModel> {

  /**
   * The wildcard lets a provider of any HighlightsRepository subtype be passed in; the remote
   * config provider works the same way.
   */
  public final Provider<? extends HighlightsRepository> highlightsRepositoryProvider;
  public final Provider<FavoriteHighlightsRepository> favoriteHighlightsRepositoryProvider;
  public final Provider<BaseSchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> disposableProvider;
  public final Provider<? extends RemoteConfig> remoteConfigProvider;
  public final Provider<SortingSelectionBus> sortingSelectionBusProvider;

  public HighlightsViewModel_Factory(
      Provider<? extends HighlightsRepository> highlightsRepositoryProvider,
      Provider<FavoriteHighlightsRepository> favoriteHighlightsRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<? extends RemoteConfig> remoteConfigProvider,
      Provider<SortingSelectionBus> sortingSelectionBusProvider) {
    this.highlightsRepositoryProvider = highlightsRepositoryProvider;
    this.favoriteHighlightsRepositoryProvider = favoriteHighlightsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.sortingSelectionBusProvider = sortingSelectionBusProvider;
  }

  @Override
  public HighlightsViewModel get() {
    // Every call makes a new view model; the argument order must match the HighlightsViewModel
    // constructor.
    return new HighlightsViewModel(
        highlightsRepositoryProvider.get(),
        favoriteHighlightsRepositoryProvider.get(),
        schedulerProvider.get(),
        disposableProvider.get(),
        remoteConfigProvider.get(),
        sortingSelectionBusProvider.get());
  }
}
