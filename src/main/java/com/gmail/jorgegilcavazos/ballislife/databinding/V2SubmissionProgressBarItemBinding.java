/*
 * Wraps a FrameLayout root whose layout holds a ProgressBar. The binding exposes only that root,
 * and getRoot returns it for attaching to a parent view.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class V2SubmissionProgressBarItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public V2SubmissionProgressBarItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
