/*
 * Interface the day fragment drives to render a day's games, its loading and refresh state, and
 * the hide-scores card; listeners are Kotlin function types, so Kotlin callers pass lambdas.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One day's games, with the hide-scores card above them.
 */
public interface GameDayView extends MVXView {
  void removeHideScoresCard();

  void setFeedVisibility(boolean visible);

  void setNoGamesTextVisibility(boolean visible);

  void setOnGameClickListener(Function1<Game, Unit> listener);

  void setOnRefreshListener(Function0<Unit> listener);

  void setProgressBarVisibility(boolean visible);

  void setRefreshing(boolean refreshing);

  /**
   * The day fragment passes signInVisible false and makes subscriptionVisible and toggleVisible
   * opposite, by premium status.
   */
  void showHideScoresCard(boolean signInVisible, boolean subscriptionVisible,
      boolean toggleVisible, boolean toggleChecked, Function0<Unit> onCloseClicked,
      Function1<Boolean, Unit> onToggleChecked);

  void updateGames(List<Game> games, boolean showScores);
}
