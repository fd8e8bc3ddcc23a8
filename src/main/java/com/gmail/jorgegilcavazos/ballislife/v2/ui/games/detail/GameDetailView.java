/*
 * Interface a game detail screen implements for its header, premium banner, ad slot, comment box
 * and reply state. Callbacks are Kotlin function types. The methods take flags, ids, text and
 * ready-built ad objects, so the caller decides what to show and the view only renders it.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail;

import android.content.Context;
import android.view.Display;
import android.view.View;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface GameDetailView extends MVXView {

  void setOnBackClickListener(Function0<Unit> onBackClickListener);

  /**
   * scoresHidden asks the header to leave the score out.
   */
  void updateGameData(Game game, boolean scoresHidden);

  void setGoPremiumBannerVisibility(boolean isVisible);

  void setGoPremiumBannerClickListener(Function0<Unit> listener);

  void setPipButtonVisibility(boolean isVisible);

  /**
   * Container and ad visibility are set apart, so the slot and the ad inside it can be shown or
   * hidden on their own.
   */
  void setAdContainerVisibility(boolean isVisible);

  void setAdVisibility(boolean isVisible);

  void setCommentingEnabled(boolean enabled);

  void setDelayActive(boolean isDelayed);

  void focusReplyTo(String replyToId);

  /** Returns whether a reply target was set. */
  boolean updateReplyTo(String replyToId, String replyToAuthor, Context context);

  void focusOnComments();

  void insertReplyToComment(String quote, Context context);

  /**
   * Exposes the edit view itself, so callers can work on it directly.
   */
  View getCommentEditView();

  void setReplyToComment(String replyToId, String replyToAuthor);

  void clearFocusOnComments();

  void setOnCommentAddedListener(Function1<? super String, Unit> callback);

  void setOnDelayClickListener(Function0<Unit> callback);

  void setOnPipClickListener(Function0<Unit> callback);

  void setOnAccountClickListener(Function0<Unit> callback);

  void updateAuthor(String author);

  void loadAd(AdRequest adRequest, AdListener adListener, Display display);
}
