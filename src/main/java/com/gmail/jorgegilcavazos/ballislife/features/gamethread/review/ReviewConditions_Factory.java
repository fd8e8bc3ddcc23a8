/*
 * Supplies a new ReviewConditions on each get, built from whatever the stored provider returns at
 * that moment; the wildcard type lets it take a provider of any InAppReviewPrefs subtype.
 */
package com.gmail.jorgegilcavazos.ballislife.features.gamethread.review;

import com.gmail.jorgegilcavazos.ballislife.v2.data.local.InAppReviewPrefs;

import javax.inject.Provider;

public final class ReviewConditions_Factory implements Provider<ReviewConditions> {
  private final Provider<? extends InAppReviewPrefs> inAppReviewPrefsProvider;

  public ReviewConditions_Factory(Provider<? extends InAppReviewPrefs> inAppReviewPrefsProvider) {
    this.inAppReviewPrefsProvider = inAppReviewPrefsProvider;
  }

  @Override
  public ReviewConditions get() {
    return new ReviewConditions(inAppReviewPrefsProvider.get());
  }
}
