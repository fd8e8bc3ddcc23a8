/*
 * Binds one team stats row: a category label, two bar containers with a fill view in each, and two
 * value labels. bind() finds the eight views by id under the given root and passes them
 * positionally to the constructor, which assigns them to the fields.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gmail.jorgegilcavazos.ballislife.R;

/**
 * Binding of team_stats_category_view, one team stats row. Its fields keep the names the team
 * stats view reads: homePhoto and visitorAmount are the bars, visitorPhoto and visitorPlayer their
 * fills, homePlayer and homeAmount the home and visitor values.
 */
public final class TeamStatsCategoryViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final TextView category;
  @NonNull
  public final ConstraintLayout homePhoto;
  @NonNull
  public final View visitorPhoto;
  @NonNull
  public final ConstraintLayout visitorAmount;
  @NonNull
  public final View visitorPlayer;
  @NonNull
  public final TextView homePlayer;
  @NonNull
  public final TextView homeAmount;

  /**
   * Several parameters share a type (three TextViews, two ConstraintLayouts, two Views), so
   * reordering the bind() arguments or these assignments still compiles yet swaps views.
   */
  private TeamStatsCategoryViewBinding(@NonNull View rootView, @NonNull TextView category,
      @NonNull ConstraintLayout homeBar, @NonNull View homeFill, @NonNull ConstraintLayout visitorBar,
      @NonNull View visitorFill, @NonNull TextView homeValue, @NonNull TextView visitorValue) {
    this.rootView = rootView;
    this.category = category;
    this.homePhoto = homeBar;
    this.visitorPhoto = homeFill;
    this.visitorAmount = visitorBar;
    this.visitorPlayer = visitorFill;
    this.homePlayer = homeValue;
    this.homeAmount = visitorValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamStatsCategoryViewBinding bind(@NonNull View rootView) {
    // Trace: the seventh argument, R.id.homeValue, arrives as homeValue and ends in field
    // homePlayer; the eighth, R.id.visitorValue, ends in homeAmount.
    return new TeamStatsCategoryViewBinding(rootView, rootView.findViewById(R.id.category),
        rootView.findViewById(R.id.homeBar), rootView.findViewById(R.id.homeFill),
        rootView.findViewById(R.id.visitorBar), rootView.findViewById(R.id.visitorFill),
        rootView.findViewById(R.id.homeValue), rootView.findViewById(R.id.visitorValue));
  }
}
