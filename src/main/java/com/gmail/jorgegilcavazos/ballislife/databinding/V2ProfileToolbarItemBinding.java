/*
 * Holds the views of the profile toolbar under a ConstraintLayout root. It offers no bind or
 * inflate, so the caller must find each child and pass it to the constructor.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class V2ProfileToolbarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout sortButton;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView userNameText;

  /**
   * sortIcon is accepted but not kept. Only the back button, sort container, sort text and user
   * name are reachable through the binding.
   */
  public V2ProfileToolbarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull LinearLayout sortButton,
      @NonNull ImageButton sortIcon, @NonNull TextView sortText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.sortButton = sortButton;
    this.sortText = sortText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
