/*
 * Holds the heading row of the highlights list rooted at a ConstraintLayout: home, saved and sort
 * LinearLayouts, and the text showing the current sort. It is built only through the constructor
 * from views the caller has found.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class V2HighlightsHeadingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout homeButton;

  @NonNull
  public final LinearLayout savedButton;

  @NonNull
  public final LinearLayout sortButton;

  @NonNull
  public final TextView sortText;

  /**
   * Arguments are positional. Three LinearLayouts and three TextViews share types, so the argument
   * order must follow this signature exactly.
   */
  public V2HighlightsHeadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout homeButton, @NonNull TextView homeText,
      @NonNull LinearLayout savedButton, @NonNull TextView savedText,
      @NonNull LinearLayout sortButton, @NonNull ImageButton sortIcon,
      @NonNull TextView sortText) {
    this.rootView = rootView;
    this.homeButton = homeButton;
    this.savedButton = savedButton;
    this.sortButton = sortButton;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
