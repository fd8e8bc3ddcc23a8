/*
 * Holds the sort-option views of the user-history bottom sheet: a hot and a new button, two groups
 * of six buttons (all, hour, day, week, month, year), two group headers and a divider. inflate
 * creates the layout and delegates to bind. bind looks up each child by id and passes it to the
 * constructor in parameter order, so both the fields and the lookups come from the same path.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.gmail.jorgegilcavazos.ballislife.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class V2ProfileUserHistorySortingBottomSheetViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView controversialAllButton;

  @NonNull
  public final TextView controversialDayButton;

  @NonNull
  public final TextView controversialHourButton;

  @NonNull
  public final TextView controversialMonthButton;

  @NonNull
  public final TextView controversialWeekButton;

  @NonNull
  public final TextView controversialYearButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView topAllButton;

  @NonNull
  public final TextView topDayButton;

  @NonNull
  public final TextView topHourButton;

  @NonNull
  public final TextView topMonthButton;

  @NonNull
  public final TextView topWeekButton;

  @NonNull
  public final TextView topYearButton;

  public final TextView hotButton;

  public final TextView newButton;

  /**
   * Filled from the controversialButton argument, which bind reads from R.id.controversialButton,
   * so the field name differs from the id it comes from.
   */
  public final TextView controversialHeader;

  /**
   * Likewise filled from the topButton argument, which bind reads from R.id.topButton.
   */
  public final TextView topHeader;

  /**
   * The title argument is looked up by bind but not stored. Almost every parameter is a TextView,
   * so the compiler cannot catch arguments passed in the wrong order. The lookups in bind must
   * follow this list exactly, or a header could land in a button field.
   */
  public V2ProfileUserHistorySortingBottomSheetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView controversialAllButton, @NonNull TextView controversialButton,
      @NonNull TextView controversialDayButton, @NonNull TextView controversialHourButton,
      @NonNull TextView controversialMonthButton, @NonNull TextView controversialWeekButton,
      @NonNull TextView controversialYearButton, @NonNull View divider,
      @NonNull TextView hotButton, @NonNull TextView newButton, @NonNull TextView title,
      @NonNull TextView topAllButton, @NonNull TextView topButton, @NonNull TextView topDayButton,
      @NonNull TextView topHourButton, @NonNull TextView topMonthButton,
      @NonNull TextView topWeekButton, @NonNull TextView topYearButton) {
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
    this.newButton = newButton;
    this.controversialHeader = controversialButton;
    this.topHeader = topButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static V2ProfileUserHistorySortingBottomSheetViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent supplies the layout params, then
    // attaches by hand only when asked. parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.v2_profile_user_history_sorting_bottom_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static V2ProfileUserHistorySortingBottomSheetViewBinding bind(View rootView) {
    // The root must be a ConstraintLayout, or the cast throws ClassCastException. findViewById
    // returns null for an id not in the tree and nothing here checks for it. For example, a layout
    // without R.id.hotButton yields a null hotButton instead of an error.
    return new V2ProfileUserHistorySortingBottomSheetViewBinding((ConstraintLayout) rootView,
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
