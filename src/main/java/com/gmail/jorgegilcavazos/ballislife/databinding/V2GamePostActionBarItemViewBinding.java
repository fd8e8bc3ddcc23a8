/*
 * Holds the views of a comment entry bar rooted at a ConstraintLayout: the text input and a
 * circular frame showing the user name initial. The constructor is the only way to build it, using
 * views the caller has already found, and getRoot returns that root.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class V2GamePostActionBarItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the editable field inside the Material text field; its current text is read through
   * getText().
   */
  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final FrameLayout initialCircle;

  @NonNull
  public final TextView userNameInitial;

  public V2GamePostActionBarItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText commentEditText, @NonNull FrameLayout initialCircle,
      @NonNull TextInputLayout textField, @NonNull TextView userNameInitial) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
    this.initialCircle = initialCircle;
    this.userNameInitial = userNameInitial;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
