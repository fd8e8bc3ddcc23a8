/*
 * Builds a PremiumPromoViewModel on demand from five injected providers: billing, user prefs, the
 * event logger, the scheduler provider and a CompositeDisposable. The constructor only stores the
 * providers. Each call to get asks all five for a value in constructor order and returns a new
 * view model.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.gopremium.promo;

import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger;
import com.gmail.jorgegilcavazos.ballislife.common.RxPlayBilling;
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.UserPrefs;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get returns Object and callers must cast it to
 * PremiumPromoViewModel.
 */
public final class PremiumPromoViewModel_Factory implements Provider {
  public final Provider<RxPlayBilling> rxPlayBillingProvider;
  public final Provider<UserPrefs> userPrefsProvider;
  public final Provider<EventLogger> eventLoggerProvider;
  public final Provider<BaseSchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> disposablesProvider;

  public PremiumPromoViewModel_Factory(
      Provider<RxPlayBilling> rxPlayBillingProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.rxPlayBillingProvider = rxPlayBillingProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public Object get() {
    // Every call yields a new view model, and whether the dependencies inside it are shared with
    // earlier ones depends on how each provider is bound.
    return new PremiumPromoViewModel(rxPlayBillingProvider.get(),
        userPrefsProvider.get(),
        eventLoggerProvider.get(),
        schedulerProvider.get(),
        disposablesProvider.get());
  }
}
