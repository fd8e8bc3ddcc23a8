/*
 * Declares what the Highlights screen's view must do: lock or show the saved tab and sorting, show
 * progress, refresh state and the current sort, and redraw the highlight list. Callbacks are taken
 * as Kotlin function types, so Kotlin lambdas and method references can be passed straight in. The
 * load-more listener receives two Integers, and HighlightsFragment uses only the first, as the
 * page number.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Highlight;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface HighlightsView extends MVXView {
  void setSavedTabLocked(boolean locked);

  void setSortingLocked(boolean locked);

  void setSortingVisible(boolean visible);

  void setOnCommentClickListener(Function1<Highlight, Unit> listener);

  void setOnLoadMoreListener(Function2<Integer, Integer, Unit> listener);

  void setOnRefreshListener(Function0<Unit> listener);

  void setOnSavedChangeListener(Function1<Highlight, Unit> listener);

  void setOnSavedLockedClickListener(Function0<Unit> listener);

  void setOnShareClickListener(Function1<Highlight, Unit> listener);

  void setOnSortClickListener(Function0<Unit> listener);

  void setOnSortingLockedClickListener(Function0<Unit> listener);

  void setOnTabSelectionChangeListener(Function1<HighlightsTab, Unit> listener);

  void setOnVideoClickListener(Function1<Highlight, Unit> listener);

  void setProgressBarVisibility(boolean visible);

  void setRefreshing(boolean refreshing);

  void setSorting(Sorting sorting);

  void updateHighlights(List<Highlight> highlights);
}
