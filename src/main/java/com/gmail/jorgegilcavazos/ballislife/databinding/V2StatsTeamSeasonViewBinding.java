/*
 * Holds references to the views of a team-season stats layout whose root is a LinearLayout. It
 * keeps eleven stat rows as nested V2StatsAdvancedStatsItemViewBinding instances, plus two team
 * logos and two FrameLayouts. The class has no bind method. A caller must therefore look up each
 * child and build every item binding itself before passing them to the constructor, which only
 * stores them.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class V2StatsTeamSeasonViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final V2StatsAdvancedStatsItemViewBinding avgPointDiff;

  @NonNull
  public final V2StatsAdvancedStatsItemViewBinding awayRecord;

  @NonNull
  public final FrameLayout blurFrame;

  @NonNull
  public final V2StatsAdvancedStatsItemViewBinding conferenceRecord;

  @NonNull
  public final V2StatsAdvancedStatsItemViewBinding divisionRecord;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final V2StatsAdvancedStatsItemViewBinding homeRecord;

  @NonNull
  public final V2StatsAdvancedStatsItemViewBinding lastTenCategory;

  @NonNull
  public final V2StatsAdvancedStatsItemViewBinding oppPpgCategory;

  @NonNull
  public final V2StatsAdvancedStatsItemViewBinding pctCategory;

  @NonNull
  public final V2StatsAdvancedStatsItemViewBinding ppgCategory;

  @NonNull
  public final FrameLayout premiumBox;

  @NonNull
  public final V2StatsAdvancedStatsItemViewBinding recordCategory;

  @NonNull
  public final V2StatsAdvancedStatsItemViewBinding streakCategory;

  @NonNull
  public final ImageView visitorLogo;

  /**
   * Parameters follow the alphabetical order of their names, and eleven of them are item bindings
   * of the same type. Passing two rows in swapped positions still compiles but shows one statistic
   * in the other's place, so callers must match this order exactly.
   */
  public V2StatsTeamSeasonViewBinding(@NonNull LinearLayout rootView,
      @NonNull V2StatsAdvancedStatsItemViewBinding avgPointDiff,
      @NonNull V2StatsAdvancedStatsItemViewBinding awayRecord, @NonNull FrameLayout blurFrame,
      @NonNull V2StatsAdvancedStatsItemViewBinding conferenceRecord,
      @NonNull V2StatsAdvancedStatsItemViewBinding divisionRecord, @NonNull ImageView homeLogo,
      @NonNull V2StatsAdvancedStatsItemViewBinding homeRecord,
      @NonNull V2StatsAdvancedStatsItemViewBinding lastTenCategory,
      @NonNull V2StatsAdvancedStatsItemViewBinding oppPpgCategory,
      @NonNull V2StatsAdvancedStatsItemViewBinding pctCategory,
      @NonNull V2StatsAdvancedStatsItemViewBinding ppgCategory, @NonNull FrameLayout premiumBox,
      @NonNull V2StatsAdvancedStatsItemViewBinding recordCategory,
      @NonNull V2StatsAdvancedStatsItemViewBinding streakCategory, @NonNull TextView title,
      @NonNull ImageView visitorLogo) {
    this.rootView = rootView;
    this.avgPointDiff = avgPointDiff;
    this.awayRecord = awayRecord;
    this.blurFrame = blurFrame;
    this.conferenceRecord = conferenceRecord;
    this.divisionRecord = divisionRecord;
    this.homeLogo = homeLogo;
    this.homeRecord = homeRecord;
    this.lastTenCategory = lastTenCategory;
    this.oppPpgCategory = oppPpgCategory;
    this.pctCategory = pctCategory;
    this.ppgCategory = ppgCategory;
    this.premiumBox = premiumBox;
    this.recordCategory = recordCategory;
    this.streakCategory = streakCategory;
    this.visitorLogo = visitorLogo;
  }

  /**
   * Returns the root typed only as View. Callers that need LinearLayout methods must cast it or
   * read the rootView field instead.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
