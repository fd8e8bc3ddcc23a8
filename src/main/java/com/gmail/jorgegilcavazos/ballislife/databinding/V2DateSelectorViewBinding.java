/*
 * Binds a date selector layout: two image buttons, a container with a calendar icon, and the date
 * text. bind finds every child by id under the given root and passes them to the constructor,
 * which only stores them. The fields are final, so one binding always points at one view tree.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gmail.jorgegilcavazos.ballislife.R;

/** Binding for v2_date_selector_view: previous and next buttons around the day's name. */
public final class V2DateSelectorViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final ImageButton buttonPrev;

  @NonNull
  public final LinearLayout calendarContainer;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final TextView dateText;

  public V2DateSelectorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonNext, @NonNull ImageButton buttonPrev,
      @NonNull LinearLayout calendarContainer, @NonNull ImageView calendarIcon,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrev = buttonPrev;
    this.calendarContainer = calendarContainer;
    this.calendarIcon = calendarIcon;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returned as View, so code that needs the ConstraintLayout type reads rootView instead.
    return rootView;
  }

  @NonNull
  public static V2DateSelectorViewBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the root is a ConstraintLayout; findViewById
    // searches the root and its descendants and returns null for an id it cannot find, and that
    // value is stored without a check.
    return new V2DateSelectorViewBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.buttonNext), rootView.findViewById(R.id.buttonPrev),
        rootView.findViewById(R.id.calendarContainer), rootView.findViewById(R.id.calendarIcon),
        rootView.findViewById(R.id.dateText));
  }
}
