/*
 * Builds a new SettingsViewModel on each get() call from five injected Providers: two debugging
 * repositories, a scheduler provider, user preferences and a CompositeDisposable. The factory
 * keeps no state beyond those providers, so any sharing between view models is decided by how each
 * provider was bound.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings;

import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;
import com.gmail.jorgegilcavazos.ballislife.v2.data.debugging.FirestoreDebuggingRepository;
import com.gmail.jorgegilcavazos.ballislife.v2.data.debugging.RealtimeDBDebuggingRepository;
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.UserPrefs;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Provider<SettingsViewModel> {

  public final Provider<FirestoreDebuggingRepository> firestoreDebuggingRepoProvider;
  public final Provider<RealtimeDBDebuggingRepository> realtimeDbDebuggingRepoProvider;
  public final Provider<BaseSchedulerProvider> schedulerProvider;
  public final Provider<UserPrefs> userPrefsProvider;
  public final Provider<CompositeDisposable> startedDisposableProvider;

  /**
   * Only stores the providers without calling them, so no repository or preference object is built
   * until get() runs.
   */
  public SettingsViewModel_Factory(
      Provider<FirestoreDebuggingRepository> firestoreDebuggingRepoProvider,
      Provider<RealtimeDBDebuggingRepository> realtimeDbDebuggingRepoProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<CompositeDisposable> startedDisposableProvider) {
    this.firestoreDebuggingRepoProvider = firestoreDebuggingRepoProvider;
    this.realtimeDbDebuggingRepoProvider = realtimeDbDebuggingRepoProvider;
    this.schedulerProvider = schedulerProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.startedDisposableProvider = startedDisposableProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Arguments follow the SettingsViewModel constructor order; every provider has a distinct
    // type, so a swap would fail to compile rather than misroute.
    return new SettingsViewModel(
        firestoreDebuggingRepoProvider.get(),
        realtimeDbDebuggingRepoProvider.get(),
        schedulerProvider.get(),
        userPrefsProvider.get(),
        startedDisposableProvider.get());
  }
}
