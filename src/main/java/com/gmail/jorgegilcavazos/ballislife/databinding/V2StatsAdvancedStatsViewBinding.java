package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding shared by two layouts. The constructor used sets classId, which records which layout
 * filled the fields and never changes afterwards.
 */
public final class V2StatsAdvancedStatsViewBinding implements ViewBinding {
  // Tells which of the two layouts this binding holds: 0 for the stats view, 1 for the other one.
  public final int classId;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as Object because the two constructors store different view types here. Cast by classId
   * before use: V2StatsAdvancedStatsItemViewBinding when classId is 0, ConstraintLayout when it is
   * 1.
   */
  @NonNull
  public final Object biggestLead;

  @NonNull
  public final FrameLayout blurFrame;

  @NonNull
  public final Object fastbreakPts;

  @NonNull
  public final Object homeLogo;

  @NonNull
  public final FrameLayout premiumBox;

  @NonNull
  public final Object ptsInPaint;

  @NonNull
  public final Object ptsOffTov;

  @NonNull
  public final Object secondChancePts;

  @NonNull
  public final TextView title;

  @NonNull
  public final Object visitorLogo;

  public V2StatsAdvancedStatsViewBinding(@NonNull LinearLayout rootView,
      @NonNull V2StatsAdvancedStatsItemViewBinding biggestLead, @NonNull FrameLayout blurFrame,
      @NonNull V2StatsAdvancedStatsItemViewBinding fastbreakPts, @NonNull ImageView homeLogo,
      @NonNull FrameLayout premiumBox, @NonNull V2StatsAdvancedStatsItemViewBinding ptsInPaint,
      @NonNull V2StatsAdvancedStatsItemViewBinding ptsOffTov,
      @NonNull V2StatsAdvancedStatsItemViewBinding secondChancePts, @NonNull TextView title,
      @NonNull ImageView visitorLogo) {
    this.classId = 0;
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

  /**
   * Parameters come in a different order than in the other constructor, so arguments must be
   * matched to these names by position, not by type.
   */
  public V2StatsAdvancedStatsViewBinding(@NonNull ConstraintLayout biggestLead,
      @NonNull Barrier fastbreakPts, @NonNull TextInputEditText ptsInPaint,
      @NonNull LinearLayout rootView, @NonNull ImageButton ptsOffTov, @NonNull TextView title,
      @NonNull FrameLayout blurFrame, @NonNull ImageButton secondChancePts,
      @NonNull FrameLayout premiumBox, @NonNull TextInputLayout homeLogo,
      @NonNull TextView visitorLogo) {
    this.classId = 1;
    this.biggestLead = biggestLead;
    this.fastbreakPts = fastbreakPts;
    this.ptsInPaint = ptsInPaint;
    this.rootView = rootView;
    this.ptsOffTov = ptsOffTov;
    this.title = title;
    this.blurFrame = blurFrame;
    this.secondChancePts = secondChancePts;
    this.premiumBox = premiumBox;
    this.homeLogo = homeLogo;
    this.visitorLogo = visitorLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For classId 1 the root is the view held in biggestLead, not rootView. Any value other than 0
    // takes that branch.
    switch (classId) {
      case 0:
        return rootView;
      default:
        return (ConstraintLayout) biggestLead;
    }
  }
}
