/*
 * Holds the views of one game card rooted at a CardView: names, logos and scores for home and
 * visitor, and texts for clock, period, start time, in-game status, broadcasters, series summary
 * and final, postponed or TBD states. There is no inflate here. The caller inflates the layout and
 * calls bind on its root, which looks up each child by id and passes them to the constructor in
 * order. getRoot returns the CardView.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import com.gmail.jorgegilcavazos.ballislife.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class V2GameItemViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView clockText;

  @NonNull
  public final TextView finalText;

  @NonNull
  public final TextView gameTimeText;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView inGameBroadcaster;

  @NonNull
  public final TextView inGameStatus;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView ppdText;

  @NonNull
  public final TextView preGameBroadcasterText;

  /**
   * This Group applies its visibility to every score view it references, so all scores can be
   * hidden or shown together with one call.
   */
  @NonNull
  public final Group scoresGroup;

  @NonNull
  public final TextView seriesSummaryText;

  @NonNull
  public final TextView tbdText;

  @NonNull
  public final ImageView visitorLogo;

  @NonNull
  public final TextView visitorName;

  @NonNull
  public final TextView visitorScore;

  /**
   * Arguments are positional, in the order bind supplies them. Most neighbours are TextViews, so a
   * swapped pair still compiles and silently shows one value in another's slot, e.g. clockText and
   * periodText.
   */
  public V2GameItemViewBinding(@NonNull CardView rootView, @NonNull TextView clockText,
      @NonNull TextView finalText, @NonNull ConstraintLayout gameContent,
      @NonNull TextView gameTimeText, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull ImageView homeLogo,
      @NonNull TextView homeName, @NonNull TextView homeScore, @NonNull TextView inGameBroadcaster,
      @NonNull TextView inGameStatus, @NonNull TextView periodText, @NonNull TextView ppdText,
      @NonNull TextView preGameBroadcasterText, @NonNull Group scoresGroup,
      @NonNull TextView seriesSummaryText, @NonNull TextView tbdText,
      @NonNull ImageView visitorLogo, @NonNull TextView visitorName,
      @NonNull TextView visitorScore) {
    this.rootView = rootView;
    this.clockText = clockText;
    this.finalText = finalText;
    this.gameTimeText = gameTimeText;
    this.homeLogo = homeLogo;
    this.homeName = homeName;
    this.homeScore = homeScore;
    this.inGameBroadcaster = inGameBroadcaster;
    this.inGameStatus = inGameStatus;
    this.periodText = periodText;
    this.ppdText = ppdText;
    this.preGameBroadcasterText = preGameBroadcasterText;
    this.scoresGroup = scoresGroup;
    this.seriesSummaryText = seriesSummaryText;
    this.tbdText = tbdText;
    this.visitorLogo = visitorLogo;
    this.visitorName = visitorName;
    this.visitorScore = visitorScore;
  }

  /**
   * Returns the CardView that bind cast and passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException unless rootView is a CardView. Each id is searched only in
   * rootView's subtree, so binding a different card's root yields that card's own views. The
   * lookup order must stay aligned with the constructor parameters, from clockText through
   * visitorScore.
   */
  @NonNull
  public static V2GameItemViewBinding bind(@NonNull View rootView) {
    return new V2GameItemViewBinding((CardView) rootView, rootView.findViewById(R.id.clockText),
        rootView.findViewById(R.id.finalText), rootView.findViewById(R.id.gameContent),
        rootView.findViewById(R.id.gameTimeText), rootView.findViewById(R.id.guideline1),
        rootView.findViewById(R.id.guideline2), rootView.findViewById(R.id.guideline3),
        rootView.findViewById(R.id.guideline4), rootView.findViewById(R.id.homeLogo),
        rootView.findViewById(R.id.homeName), rootView.findViewById(R.id.homeScore),
        rootView.findViewById(R.id.inGameBroadcaster), rootView.findViewById(R.id.inGameStatus),
        rootView.findViewById(R.id.periodText), rootView.findViewById(R.id.ppdText),
        rootView.findViewById(R.id.preGameBroadcasterText), rootView.findViewById(R.id.scoresGroup),
        rootView.findViewById(R.id.seriesSummaryText), rootView.findViewById(R.id.tbdText),
        rootView.findViewById(R.id.visitorLogo), rootView.findViewById(R.id.visitorName),
        rootView.findViewById(R.id.visitorScore));
  }
}
