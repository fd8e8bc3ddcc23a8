package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;

/** Shared binding for several layouts; {@code classId} tells which layout it holds. */
public final class V2GamesViewBinding implements ViewBinding {
  /**
   * classId is 0 or 1, set only by the constructors. It decides what the two Object fields hold.
   */
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * With classId 0 this holds a V2HomeViewBinding, which is a binding and not a view. With classId
   * 1 it holds a PlayerView.
   */
  @NonNull
  public final Object dateSelectorView;

  /**
   * With classId 0 this holds a ViewPager. With classId 1 it holds a ProgressBar.
   */
  @NonNull
  public final Object viewPager;

  public V2GamesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull V2HomeViewBinding dateSelectorView, @NonNull ViewPager viewPager) {
    this.classId = 0;
    this.rootView = rootView;
    this.dateSelectorView = dateSelectorView;
    this.viewPager = viewPager;
  }

  public V2GamesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView dateSelectorView, @NonNull ProgressBar viewPager) {
    this.classId = 1;
    this.rootView = rootView;
    this.dateSelectorView = dateSelectorView;
    this.viewPager = viewPager;
  }

  /**
   * Both constructors take a ConstraintLayout root, so every branch returns the same object.
   */
  @Override
  @NonNull
  public View getRoot() {
    switch (classId) {
      case 0:
        return getConstraintRoot();
      default:
        return getConstraintRoot();
    }
  }

  /**
   * The cast-free root for either classId, since rootView is always a ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getConstraintRoot() {
    switch (classId) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
