/*
 * Declares the contract for a user profile screen. A caller pushes in the user name, the sort
 * order, the time period, the progress and refresh state, and the contribution list through
 * setters. It also registers Kotlin function callbacks for back, refresh, preview clicks, sort
 * clicks and loading more. The interface also takes on every member of BannerAdView.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.profile;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.BannerAdView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.ContributionPreview;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.zenvora.jraw.models.TimePeriod;
import net.zenvora.jraw.models.UserHistorySort;

public interface ProfileView extends MVXView, BannerAdView {
  void setUserName(String userName);

  void setSorting(UserHistorySort sorting);

  void setTimePeriod(TimePeriod timePeriod);

  void setProgressBarVisibility(boolean visible);

  void setContributions(List<? extends ContributionPreview> contributions);

  void setBackButtonClickListener(Function0<Unit> onClick);

  void setOnRefreshListener(Function0<Unit> onRefresh);

  void setRefreshing(boolean refreshing);

  void setOnPreviewClickListener(Function1<? super ContributionPreview, Unit> onClick);

  void setOnSortClickListener(Function0<Unit> onClick);

  void setOnLoadMoreListener(Function2<? super Integer, ? super Integer, Unit> onLoadMore);
}
