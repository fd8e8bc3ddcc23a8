/*
 * Contract for a view that loads a banner ad and separately toggles the ad, its container and a
 * premium banner, whose clicks go to a Kotlin callback.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common;

import android.view.Display;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface BannerAdView {
    void loadAd(AdRequest adRequest, AdListener adListener, Display display);

    void setAdVisibility(boolean visible);
    void setAdContainerVisibility(boolean visible);

    void setGoPremiumBannerVisibility(boolean visible);
    void setGoPremiumBannerClickListener(Function0<Unit> listener);
}
