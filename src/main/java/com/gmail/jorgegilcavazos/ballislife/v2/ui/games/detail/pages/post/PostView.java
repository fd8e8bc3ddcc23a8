/*
 * Defines what a game-thread post screen must render and which user actions it reports back. It
 * renders comment lists, refresh and loading state, a titled reply bar with its own visibility,
 * and snackbars. It reports back through callbacks for replying to the post, refreshing, account
 * clicks and per-comment actions.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post.item.CommentItem;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.NestedComment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface PostView extends MVXView {

  void updateComments(List<NestedComment> comments);

  void setRefreshing(boolean refreshing);

  void setLoadingIndicatorVisibility(boolean visible);

  void updateReplyBar(String replyBarTitle);

  void setReplyBarVisibility(boolean visible);

  void setOnPostReplyClickListener(Function0<Unit> onCommentClick);

  void setOnCommentActionClickListener(CommentItem.OnCommentActionClickListener listener);

  void setOnRefreshListener(Function0<Unit> onRefresh);

  void setOnAccountClickListener(Function0<Unit> onAccountClick);

  /**
   * The click callback receives a Unit argument, unlike the Function0 listeners above, so callers
   * must pass Unit when invoking it.
   */
  void showSnackbar(
      String text,
      String actionText,
      boolean isIndefinite,
      Function1<? super Unit, Unit> onClick
  );

  void dismissSnackbar();

}
