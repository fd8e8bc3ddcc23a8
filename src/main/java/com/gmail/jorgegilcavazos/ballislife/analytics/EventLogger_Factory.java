/*
 * Builds a new EventLogger on every get(), giving it the FirebaseAnalytics its provider yields at
 * that moment, so any reuse depends on that provider.
 */
package com.gmail.jorgegilcavazos.ballislife.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

public final class EventLogger_Factory implements Provider<EventLogger> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public EventLogger_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public EventLogger get() {
    return new EventLogger(firebaseAnalyticsProvider.get());
  }
}
