/*
 * Holds the three text views of one advanced-stats row (category, home value and visitor value)
 * under a ConstraintLayout root. bind and bind$1 perform the same checked lookups and differ only
 * in the $r8$classId they store, 0 or 1. The method a caller picks therefore decides the tag on
 * the result.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gmail.jorgegilcavazos.ballislife.R;

public final class V2StatsAdvancedStatsItemViewBinding implements ViewBinding {
  // Which of the merged binding layouts this instance was built for.
  public final int $r8$classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView homeValue;

  @NonNull
  public final TextView visitorValue;

  /**
   * classId is stored as given, and the two bind methods here pass only 0 or 1.
   */
  public V2StatsAdvancedStatsItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView category, @NonNull TextView homeValue, @NonNull TextView visitorValue,
      int classId) {
    $r8$classId = classId;
    this.rootView = rootView;
    this.category = category;
    this.homeValue = homeValue;
    this.visitorValue = visitorValue;
  }

  @NonNull
  public static V2StatsAdvancedStatsItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labelled block lets each failed lookup jump to the shared error path below, with id
    // still holding the id that failed. Checks run in the order category, homeValue, visitorValue,
    // so if both category and homeValue are missing, only category is reported.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.homeValue;
      TextView homeValue = ViewBindings.findChildViewById(rootView, id);
      if (homeValue == null) {
        break missingId;
      }

      id = R.id.visitorValue;
      TextView visitorValue = ViewBindings.findChildViewById(rootView, id);
      if (visitorValue == null) {
        break missingId;
      }

      return new V2StatsAdvancedStatsItemViewBinding((ConstraintLayout) rootView, category,
          homeValue, visitorValue, 0);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing homeValue gives a message ending in :id/homeValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same as bind, except the new instance is tagged 1. Keep the two lookup lists in step when
   * either changes.
   */
  @NonNull
  public static V2StatsAdvancedStatsItemViewBinding bind$1(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.homeValue;
      TextView homeValue = ViewBindings.findChildViewById(rootView, id);
      if (homeValue == null) {
        break missingId;
      }

      id = R.id.visitorValue;
      TextView visitorValue = ViewBindings.findChildViewById(rootView, id);
      if (visitorValue == null) {
        break missingId;
      }

      return new V2StatsAdvancedStatsItemViewBinding((ConstraintLayout) rootView, category,
          homeValue, visitorValue, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
