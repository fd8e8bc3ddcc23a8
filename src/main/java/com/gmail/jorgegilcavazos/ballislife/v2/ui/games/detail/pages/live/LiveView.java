/*
 * Defines the display operations and callback hooks a live-comments screen offers its controller.
 * The controller pushes comment lists and visibility flags in, and registers Kotlin callbacks for
 * refresh, auto-refresh and comment focus changes.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.LiveComment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface LiveView extends MVXView {

  void updateComments(List<LiveComment> comments);

  void setLoadingIndicatorVisibility(boolean visible);

  void setTapToRefreshVisibility(boolean visible);

  void setNoThreadTextVisibility(boolean visible);

  void setRefreshing(boolean refreshing);

  /**
   * Focus is set with a specific comment but cleared without one, which matches the focused
   * listener taking a comment and the unfocused one taking none.
   */
  void setFocusOnComment(LiveComment comment);
  void unSetFocusOnCommentReply();

  void setOnRefreshClickListener(Function0<Unit> listener);

  void setAutoRefreshClickListener(Function0<Unit> listener);

  void setOnCommentFocusedListener(Function1<? super LiveComment, Unit> listener);

  void setOnCommentUnfocusedListener(Function0<Unit> listener);
}
