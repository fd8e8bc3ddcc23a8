/*
 * What the home screen's view must offer beyond the common view and banner ad contracts: page
 * selection and its listener, hiding or sliding the bottom bar, and the playoffs switch.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.home;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.BannerAdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface HomeView extends MVXView, BannerAdView {
    void selectPage(HomePageItem pageItem);

    void setOnHomePageSelectedListener(Function1<HomePageItem, Unit> listener);

    void setHideBottomNavOnScrollEnabled(boolean enabled);

    void slideUpBottomNav();

    void slideDownBottomNav();

    void setIsPlayoffs(boolean isPlayoffs);
}
