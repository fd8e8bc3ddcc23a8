/*
 * Builds a HomeViewModel from three providers, asking each for a value on every get call and
 * passing the values in constructor order.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.home;

import com.gmail.jorgegilcavazos.ballislife.data.firebase.remoteconfig.RemoteConfig;
import com.gmail.jorgegilcavazos.ballislife.features.gamethread.review.ReviewConditions;
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.InAppReviewPrefs;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Provider<HomeViewModel> {

  public final Provider<ReviewConditions> reviewConditionsProvider;
  /**
   * The wildcard types accept providers of InAppReviewPrefs or RemoteConfig subtypes.
   */
  public final Provider<? extends InAppReviewPrefs> inAppReviewPrefsProvider;
  public final Provider<? extends RemoteConfig> remoteConfigProvider;

  public HomeViewModel_Factory(
      Provider<ReviewConditions> reviewConditionsProvider,
      Provider<? extends InAppReviewPrefs> inAppReviewPrefsProvider,
      Provider<? extends RemoteConfig> remoteConfigProvider) {
    this.reviewConditionsProvider = reviewConditionsProvider;
    this.inAppReviewPrefsProvider = inAppReviewPrefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public HomeViewModel get() {
    return new HomeViewModel(
        reviewConditionsProvider.get(),
        inAppReviewPrefsProvider.get(),
        remoteConfigProvider.get());
  }
}
