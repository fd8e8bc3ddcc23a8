/*
 * Holds the views of a team stats layout: the outer LinearLayout, a title, the home and visitor
 * logo images, and nine nested TeamStatsCategoryViewBinding objects, one for each stat row. The
 * constructor stores each view exactly as it is passed, so whoever builds this object must supply
 * views taken from one inflated tree. Nothing here reads or changes the views. The fields are
 * final, so the set of views is fixed for the object's life.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of team_stats_view: the logos and one row per team stat. */
public final class TeamStatsViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final TeamStatsCategoryViewBinding assistsCategory;
  @NonNull
  public final TeamStatsCategoryViewBinding blocksCategory;
  @NonNull
  public final TeamStatsCategoryViewBinding fgCategory;
  @NonNull
  public final TeamStatsCategoryViewBinding ftCategory;
  @NonNull
  public final ImageView homeLogo;
  @NonNull
  public final TeamStatsCategoryViewBinding pointsCategory;
  @NonNull
  public final TeamStatsCategoryViewBinding reboundsCategory;
  @NonNull
  public final TeamStatsCategoryViewBinding stealsCategory;
  @NonNull
  public final TeamStatsCategoryViewBinding threePCategory;
  @NonNull
  public final TextView title;
  @NonNull
  public final TeamStatsCategoryViewBinding tovCategory;
  @NonNull
  public final ImageView visitorLogo;

  public TeamStatsViewBinding(@NonNull LinearLayout rootView,
      @NonNull TeamStatsCategoryViewBinding assistsCategory,
      @NonNull TeamStatsCategoryViewBinding blocksCategory,
      @NonNull TeamStatsCategoryViewBinding fgCategory,
      @NonNull TeamStatsCategoryViewBinding ftCategory, @NonNull ImageView homeLogo,
      @NonNull TeamStatsCategoryViewBinding pointsCategory,
      @NonNull TeamStatsCategoryViewBinding reboundsCategory,
      @NonNull TeamStatsCategoryViewBinding stealsCategory,
      @NonNull TeamStatsCategoryViewBinding threePCategory, @NonNull TextView title,
      @NonNull TeamStatsCategoryViewBinding tovCategory, @NonNull ImageView visitorLogo) {
    this.rootView = rootView;
    this.assistsCategory = assistsCategory;
    this.blocksCategory = blocksCategory;
    this.fgCategory = fgCategory;
    this.ftCategory = ftCategory;
    this.homeLogo = homeLogo;
    this.pointsCategory = pointsCategory;
    this.reboundsCategory = reboundsCategory;
    this.stealsCategory = stealsCategory;
    this.threePCategory = threePCategory;
    this.title = title;
    this.tovCategory = tovCategory;
    this.visitorLogo = visitorLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Declared as LinearLayout rather than View, which Java's covariant return types allow, so
    // callers get the layout type without a cast.
    return rootView;
  }
}
