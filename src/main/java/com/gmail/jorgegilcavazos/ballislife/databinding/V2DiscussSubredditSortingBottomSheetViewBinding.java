/*
 * Holds the subreddit sorting sheet. inflate builds
 * v2_discuss_subreddit_sorting_bottom_sheet_view, adds it to the parent if asked and passes the
 * root to bind. bind looks up 20 ids and passes them to the constructor in the ids' alphabetical
 * order. The constructor then stores them in fields declared in a different order: the range
 * buttons first, then the six main sort buttons hot, best, new, rising, controversial and top.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.gmail.jorgegilcavazos.ballislife.R;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the sort buttons, the time-range buttons for top and controversial sorting, and the
 * divider. The title is accepted but not stored.
 */
public final class V2DiscussSubredditSortingBottomSheetViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * One controversial range button for each of All, Day, Hour, Month, Week and Year; the top range
   * buttons below use the same six suffixes.
   */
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
   * Declared after the range buttons, but the constructor takes these interleaved with them in
   * alphabetical order, so bestButton comes first and topButton sits between topAllButton and
   * topDayButton.
   */
  public final TextView hotButton;
  public final TextView bestButton;
  public final TextView newButton;
  public final TextView risingButton;
  public final TextView controversialButton;
  public final TextView topButton;

  /**
   * Parameters follow bind's argument order exactly; all but rootView and divider are TextViews,
   * so swapping two arguments compiles and silently binds the wrong button.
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
    this.hotButton = hotButton;
    this.bestButton = bestButton;
    this.newButton = newButton;
    this.risingButton = risingButton;
    this.controversialButton = controversialButton;
    this.topButton = topButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static V2DiscussSubredditSortingBottomSheetViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the sheet's own root instead of the parent, and bind
    // casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.v2_discuss_subreddit_sorting_bottom_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static V2DiscussSubredditSortingBottomSheetViewBinding bind(View rootView) {
    // divider is inferred as View and accepts any view class; every other looked-up view must be a
    // TextView or a subclass, or bind throws ClassCastException, and a missing id leaves its field
    // null.
    return new V2DiscussSubredditSortingBottomSheetViewBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.bestButton),
        rootView.findViewById(R.id.controversialAllButton),
        rootView.findViewById(R.id.controversialButton),
        rootView.findViewById(R.id.controversialDayButton),
        rootView.findViewById(R.id.controversialHourButton),
        rootView.findViewById(R.id.controversialMonthButton),
        rootView.findViewById(R.id.controversialWeekButton),
        rootView.findViewById(R.id.controversialYearButton),
        rootView.findViewById(R.id.divider),
        rootView.findViewById(R.id.hotButton),
        rootView.findViewById(R.id.newButton),
        rootView.findViewById(R.id.risingButton),
        rootView.findViewById(R.id.title),
        rootView.findViewById(R.id.topAllButton),
        rootView.findViewById(R.id.topButton),
        rootView.findViewById(R.id.topDayButton),
        rootView.findViewById(R.id.topHourButton),
        rootView.findViewById(R.id.topMonthButton),
        rootView.findViewById(R.id.topWeekButton),
        rootView.findViewById(R.id.topYearButton));
  }
}
