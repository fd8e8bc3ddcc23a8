/*
 * Builds a PremiumService from eight providers, drawing each once per get() and passing them in
 * constructor order. Nothing is cached here. Each construction initializes billing, opens a
 * connection and adds two subscriptions, so each further get() repeats all of that work.
 */
package com.gmail.jorgegilcavazos.ballislife.data.premium;

import android.content.Context;

import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger;
import com.gmail.jorgegilcavazos.ballislife.common.RxPlayBilling;
import com.gmail.jorgegilcavazos.ballislife.data.local.LocalRepository;
import com.gmail.jorgegilcavazos.ballislife.util.CrashReporter;
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.UserPrefs;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PremiumService_Factory implements Provider<PremiumService> {
  private final Provider<? extends Context> contextProvider;
  /**
   * RxPlayBilling_Factory fits here and builds a fresh wrapper each time; PremiumService calls
   * initialize() on whichever instance it receives.
   */
  private final Provider<RxPlayBilling> rxPlayBillingProvider;
  private final Provider<? extends LocalRepository> localRepositoryProvider;
  private final Provider<? extends UserPrefs> userPrefsProvider;
  private final Provider<? extends CrashReporter> crashReporterProvider;
  private final Provider<EventLogger> eventLoggerProvider;
  private final Provider<? extends BaseSchedulerProvider> schedulerProvider;
  /**
   * The service adds its subscriptions to this container, and disposing it stops both billing
   * streams.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  public PremiumService_Factory(Provider<? extends Context> contextProvider,
      Provider<RxPlayBilling> rxPlayBillingProvider,
      Provider<? extends LocalRepository> localRepositoryProvider,
      Provider<? extends UserPrefs> userPrefsProvider,
      Provider<? extends CrashReporter> crashReporterProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<? extends BaseSchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.contextProvider = contextProvider;
    this.rxPlayBillingProvider = rxPlayBillingProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public PremiumService get() {
    // The ? extends providers accept subtypes, such as an AppLocalRepository provider for
    // LocalRepository, without casting.
    return new PremiumService(contextProvider.get(), rxPlayBillingProvider.get(),
        localRepositoryProvider.get(), userPrefsProvider.get(), crashReporterProvider.get(),
        eventLoggerProvider.get(), schedulerProvider.get(), disposablesProvider.get());
  }
}
