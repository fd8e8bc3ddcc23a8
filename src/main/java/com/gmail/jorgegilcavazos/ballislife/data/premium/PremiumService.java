/*
 * Keeps the premium flag in UserPrefs matching what billing reports, and broadcasts each change.
 * The constructor does all the wiring: live purchase updates can only turn premium on, while the
 * startup query of owned in-app and subscription purchases can turn it on or off. Both results are
 * observed on the UI scheduler and go through setPremium.
 */
package com.gmail.jorgegilcavazos.ballislife.data.premium;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger;
import com.gmail.jorgegilcavazos.ballislife.analytics.UserProps;
import com.gmail.jorgegilcavazos.ballislife.common.PlayBillingItems;
import com.gmail.jorgegilcavazos.ballislife.common.RxPlayBilling;
import com.gmail.jorgegilcavazos.ballislife.data.local.LocalRepository;
import com.gmail.jorgegilcavazos.ballislife.util.CrashReporter;
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.UserPrefs;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Premium is the stored flag, kept in step with the purchases that billing reports: those owned at
 * start and those made later.
 */
public class PremiumService {
  private final UserPrefs userPrefs;
  private final EventLogger eventLogger;
  private final PublishRelay<Boolean> premiumUpdates = PublishRelay.create();

  public PremiumService(Context context, RxPlayBilling rxPlayBilling,
      LocalRepository localRepository, UserPrefs userPrefs, CrashReporter crashReporter,
      EventLogger eventLogger, BaseSchedulerProvider schedulerProvider,
      CompositeDisposable disposables) {
    this.userPrefs = userPrefs;
    this.eventLogger = eventLogger;
    // Must run before startConnection() below, which uses the lateinit billing client.
    rxPlayBilling.initialize();
    // Live updates never revoke premium; a failed update, or one without a premium purchase, is
    // filtered out and leaves the status unchanged.
    disposables.add(rxPlayBilling.purchaseUpdates()
        .filter(update -> update.getResponseCode() == BillingClient.BillingResponseCode.OK
            && update.getPurchases() != null && hasPremium(update.getPurchases()))
        .observeOn(schedulerProvider.ui())
        .subscribe(update -> setPremium(true), crashReporter::report));
    // Zip waits for both queries. If either query or the connection fails, crashReporter gets the
    // error and the stored flag stays. An empty combined list sets premium to false.
    disposables.add(rxPlayBilling.startConnection()
        .andThen(Single.zip(rxPlayBilling.queryPurchases(BillingClient.SkuType.INAPP),
            rxPlayBilling.queryPurchases(BillingClient.SkuType.SUBS), (items, subs) -> {
              List<Purchase> all = new ArrayList<>(items);
              all.addAll(subs);
              return all;
            }))
        .observeOn(schedulerProvider.ui())
        .subscribe(owned -> setPremium(hasPremium(owned)), crashReporter::report));
  }

  public boolean isPremium() {
    return userPrefs.isPremium();
  }

  /** Emits the new status each time it changes, not the current one on subscribe. */
  public Observable<Boolean> getIsPremiumUpdates() {
    return premiumUpdates;
  }

  private void setPremium(boolean premium) {
    // Only a real change writes, logs the user property as true or false, and emits, so repeated
    // true values produce a single event.
    if (premium != userPrefs.isPremium()) {
      userPrefs.setPremium(premium);
      eventLogger.setUserProperty(UserProps.PREMIUM, String.valueOf(premium));
      premiumUpdates.accept(premium);
    }
  }

  private static boolean hasPremium(List<Purchase> purchases) {
    for (Purchase purchase : purchases) {
      // Skips states such as pending, so a pending premium_yearly purchase does not count until it
      // becomes PURCHASED.
      if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
        continue;
      }
      for (PlayBillingItems item : PlayBillingItems.values()) {
        if (purchase.getSkus().contains(item.getSku())) {
          return true;
        }
      }
    }
    return false;
  }
}
