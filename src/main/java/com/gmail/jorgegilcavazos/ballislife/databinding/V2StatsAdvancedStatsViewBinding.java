/*
 * Holds direct references to the views of a stats layout whose root is a LinearLayout. bind takes
 * an already inflated root and finds each child by its R.id. It wraps the five stat rows (biggest
 * lead, fastbreak, paint, off-turnover and second-chance points) in nested
 * V2StatsAdvancedStatsItemViewBinding instances through their own bind. The constructor only
 * stores what it is given, and getRoot hands the root back for attaching to a parent. bind relies
 * on the view being inflated from the layout that defines these ids.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.gmail.jorgegilcavazos.ballislife.R;

/** Binding of v2_stats_advanced_stats_view. */
public final class V2StatsAdvancedStatsViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final V2StatsAdvancedStatsItemViewBinding biggestLead;

  @NonNull
  public final FrameLayout blurFrame;

  @NonNull
  public final V2StatsAdvancedStatsItemViewBinding fastbreakPts;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final FrameLayout premiumBox;

  @NonNull
  public final V2StatsAdvancedStatsItemViewBinding ptsInPaint;

  @NonNull
  public final V2StatsAdvancedStatsItemViewBinding ptsOffTov;

  @NonNull
  public final V2StatsAdvancedStatsItemViewBinding secondChancePts;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView visitorLogo;

  /**
   * Arguments are positional and several share a type: five item bindings, two FrameLayouts and
   * two ImageViews. Swapping two of them still compiles but points a field at the wrong view, and
   * bind depends on this exact order.
   */
  public V2StatsAdvancedStatsViewBinding(@NonNull LinearLayout rootView,
      @NonNull V2StatsAdvancedStatsItemViewBinding biggestLead, @NonNull FrameLayout blurFrame,
      @NonNull V2StatsAdvancedStatsItemViewBinding fastbreakPts, @NonNull ImageView homeLogo,
      @NonNull FrameLayout premiumBox, @NonNull V2StatsAdvancedStatsItemViewBinding ptsInPaint,
      @NonNull V2StatsAdvancedStatsItemViewBinding ptsOffTov,
      @NonNull V2StatsAdvancedStatsItemViewBinding secondChancePts, @NonNull TextView title,
      @NonNull ImageView visitorLogo) {
    this.rootView = rootView;
    this.biggestLead = biggestLead;
    this.blurFrame = blurFrame;
    this.fastbreakPts = fastbreakPts;
    this.homeLogo = homeLogo;
    this.premiumBox = premiumBox;
    this.ptsInPaint = ptsInPaint;
    this.ptsOffTov = ptsOffTov;
    this.secondChancePts = secondChancePts;
    this.title = title;
    this.visitorLogo = visitorLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2StatsAdvancedStatsViewBinding bind(@NonNull View rootView) {
    return new V2StatsAdvancedStatsViewBinding((LinearLayout) rootView,
        V2StatsAdvancedStatsItemViewBinding.bind(rootView.findViewById(R.id.biggestLead)),
        rootView.findViewById(R.id.blurFrame),
        V2StatsAdvancedStatsItemViewBinding.bind(rootView.findViewById(R.id.fastbreakPts)),
        rootView.findViewById(R.id.homeLogo), rootView.findViewById(R.id.premiumBox),
        V2StatsAdvancedStatsItemViewBinding.bind(rootView.findViewById(R.id.ptsInPaint)),
        V2StatsAdvancedStatsItemViewBinding.bind(rootView.findViewById(R.id.ptsOffTov)),
        V2StatsAdvancedStatsItemViewBinding.bind(rootView.findViewById(R.id.secondChancePts)),
        rootView.findViewById(R.id.title), rootView.findViewById(R.id.visitorLogo));
  }
}
