/*
 * Holds the root, divider, team list container and title of a bottom sheet layout, plus an int
 * classId. Both getRoot methods return the same ConstraintLayout.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class V2TeamAlertSelectionBottomSheetViewBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding it holds; both use the same fields.
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout teamListLayout;

  @NonNull
  public final TextView title;

  public V2TeamAlertSelectionBottomSheetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull LinearLayout teamListLayout, @NonNull TextView title,
      int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.divider = divider;
    this.teamListLayout = teamListLayout;
    this.title = title;
  }

  /**
   * Delegates with classId 0, so every binding built through this constructor gets that same
   * value.
   */
  public V2TeamAlertSelectionBottomSheetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull LinearLayout teamListLayout, @NonNull TextView title) {
    this(rootView, divider, teamListLayout, title, 0);
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers get layout methods
   * without casting. getRoot_2 below returns the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }
}
