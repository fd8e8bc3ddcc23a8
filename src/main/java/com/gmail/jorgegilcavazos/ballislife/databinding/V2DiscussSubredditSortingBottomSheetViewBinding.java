package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the time-range buttons for top and controversial sorting, plus the divider.
 * bestButton, hotButton, newButton, risingButton, controversialButton, topButton and title are
 * accepted but not stored.
 */
public final class V2DiscussSubredditSortingBottomSheetViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView controversialAllButton;

  public final TextView controversialDayButton;

  public final TextView controversialHourButton;

  public final TextView controversialMonthButton;

  public final TextView controversialWeekButton;

  public final TextView controversialYearButton;

  public final View divider;

  public final TextView topAllButton;

  public final TextView topDayButton;

  public final TextView topHourButton;

  public final TextView topMonthButton;

  public final TextView topWeekButton;

  public final TextView topYearButton;

  /**
   * All button arguments are TextViews given in alphabetical order of name. A swapped pair such as
   * topDayButton and topHourButton therefore compiles but binds the wrong range.
   */
  public V2DiscussSubredditSortingBottomSheetViewBinding(ConstraintLayout rootView,
      TextView bestButton, TextView controversialAllButton, TextView controversialButton,
      TextView controversialDayButton, TextView controversialHourButton,
      TextView controversialMonthButton, TextView controversialWeekButton,
      TextView controversialYearButton, View divider, TextView hotButton, TextView newButton,
      TextView risingButton, TextView title, TextView topAllButton, TextView topButton,
      TextView topDayButton, TextView topHourButton, TextView topMonthButton,
      TextView topWeekButton, TextView topYearButton) {
    this.rootView = rootView;
    this.controversialAllButton = controversialAllButton;
    this.controversialDayButton = controversialDayButton;
    this.controversialHourButton = controversialHourButton;
    this.controversialMonthButton = controversialMonthButton;
    this.controversialWeekButton = controversialWeekButton;
    this.controversialYearButton = controversialYearButton;
    this.divider = divider;
    this.topAllButton = topAllButton;
    this.topDayButton = topDayButton;
    this.topHourButton = topHourButton;
    this.topMonthButton = topMonthButton;
    this.topWeekButton = topWeekButton;
    this.topYearButton = topYearButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
