/*
 * Holds the views of a refresh row rooted at a ConstraintLayout: a tap-to-refresh group, an
 * auto-refresh group, a divider and a progress bar. It has no bind method, so it is built from
 * already-found views through the constructor, and getRoot returns that root.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class V2GameLiveTapRefreshItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout autoRefreshGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout tapToRefreshGroup;

  /**
   * Arguments are positional. The two LinearLayouts, the two Guidelines and the two ImageViews
   * share types, so their order must follow this signature exactly.
   */
  public V2GameLiveTapRefreshItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout autoRefreshGroup, @NonNull Guideline bottomGuideline,
      @NonNull View divider, @NonNull ImageView playIcon, @NonNull ProgressBar progressBar,
      @NonNull ImageView refreshIcon, @NonNull TextView streamText,
      @NonNull LinearLayout tapToRefreshGroup, @NonNull TextView tapToRefreshText,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.autoRefreshGroup = autoRefreshGroup;
    this.divider = divider;
    this.progressBar = progressBar;
    this.tapToRefreshGroup = tapToRefreshGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
