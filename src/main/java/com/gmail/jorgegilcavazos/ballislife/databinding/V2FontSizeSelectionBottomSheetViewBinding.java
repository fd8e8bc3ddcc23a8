/*
 * Holds the root ConstraintLayout, the radio group and the title of a font size bottom sheet. The
 * constructor keeps these three as given, and getRoot hands back the same root, typed as
 * ConstraintLayout so callers need no cast. The object only holds references and changes no view.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of v2_font_size_selection_bottom_sheet_view. */
public final class V2FontSizeSelectionBottomSheetViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView title;

  public V2FontSizeSelectionBottomSheetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RadioButton fontLarge, @NonNull RadioButton fontMedium,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton fontSmall, @NonNull RadioButton fontTiny,
      @NonNull TextView title, @NonNull RadioButton fontExtraLarge) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
