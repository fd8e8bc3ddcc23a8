/*
 * Holds the game detail stats page: for each of advancedStats, boxScore, categories, leaders,
 * qtrByQtrScore and teamSeason a CardView and a FrameLayout container, plus two banner AdViews and
 * a progress bar. inflate builds v2_game_detail_page_stats_view, adds it to the parent if asked,
 * and looks up every child itself, since this class has no bind method. The constructor only
 * copies the views into final fields.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gmail.jorgegilcavazos.ballislife.R;

import com.google.android.gms.ads.AdView;

public final class V2GameDetailPageStatsViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CardView advancedStatsCard;

  public final FrameLayout advancedStatsContainer;

  /**
   * The two AdView fields come from the ids banner_ad_view_1 and banner_ad_view_2, the only
   * snake_case ids here, so searching the layout by field name will not find them.
   */
  public final AdView bannerAdView1;

  public final AdView bannerAdView2;

  public final CardView boxScoreCard;

  public final FrameLayout boxScoreContainer;

  public final CardView categoriesCard;

  public final FrameLayout categoriesContainer;

  public final CardView leadersCard;

  public final FrameLayout leadersContainer;

  public final ProgressBar progressBar;

  public final CardView qtrByQtrScoreCard;

  public final FrameLayout qtrByQtrScoreContainer;

  public final CardView teamSeasonCard;

  public final FrameLayout teamSeasonContainer;

  public V2GameDetailPageStatsViewBinding(ConstraintLayout rootView, CardView advancedStatsCard,
      FrameLayout advancedStatsContainer, AdView bannerAdView1, AdView bannerAdView2,
      CardView boxScoreCard, FrameLayout boxScoreContainer, CardView categoriesCard,
      FrameLayout categoriesContainer, CardView leadersCard, FrameLayout leadersContainer,
      ProgressBar progressBar, CardView qtrByQtrScoreCard, FrameLayout qtrByQtrScoreContainer,
      CardView teamSeasonCard, FrameLayout teamSeasonContainer) {
    this.rootView = rootView;
    this.advancedStatsCard = advancedStatsCard;
    this.advancedStatsContainer = advancedStatsContainer;
    this.bannerAdView1 = bannerAdView1;
    this.bannerAdView2 = bannerAdView2;
    this.boxScoreCard = boxScoreCard;
    this.boxScoreContainer = boxScoreContainer;
    this.categoriesCard = categoriesCard;
    this.categoriesContainer = categoriesContainer;
    this.leadersCard = leadersCard;
    this.leadersContainer = leadersContainer;
    this.progressBar = progressBar;
    this.qtrByQtrScoreCard = qtrByQtrScoreCard;
    this.qtrByQtrScoreContainer = qtrByQtrScoreContainer;
    this.teamSeasonCard = teamSeasonCard;
    this.teamSeasonContainer = teamSeasonContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static V2GameDetailPageStatsViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the inflated ConstraintLayout rather than the parent, so the
    // lookups below search the stats page itself.
    View root = inflater.inflate(R.layout.v2_game_detail_page_stats_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Arguments follow the constructor order, alternating card and container for each section;
    // because every lookup is generic, swapping a card with its container compiles but throws
    // ClassCastException at runtime, and a missing id leaves its field null.
    return new V2GameDetailPageStatsViewBinding((ConstraintLayout) root,
        root.findViewById(R.id.advancedStatsCard), root.findViewById(R.id.advancedStatsContainer),
        root.findViewById(R.id.banner_ad_view_1), root.findViewById(R.id.banner_ad_view_2),
        root.findViewById(R.id.boxScoreCard), root.findViewById(R.id.boxScoreContainer),
        root.findViewById(R.id.categoriesCard), root.findViewById(R.id.categoriesContainer),
        root.findViewById(R.id.leadersCard), root.findViewById(R.id.leadersContainer),
        root.findViewById(R.id.progressBar), root.findViewById(R.id.qtrByQtrScoreCard),
        root.findViewById(R.id.qtrByQtrScoreContainer), root.findViewById(R.id.teamSeasonCard),
        root.findViewById(R.id.teamSeasonContainer));
  }
}
