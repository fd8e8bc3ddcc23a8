/*
 * Holds a video player's root layout, its ExoPlayer PlayerView and a progress bar, each stored as
 * given by the constructor. getRoot hands the root back typed only as View, so code that needs the
 * ConstraintLayout reads rootView.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/** Binding for the video player layout (split from V2GamesViewBinding, where it was merged). */
public final class V2VideoPlayerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ProgressBar progressBar;

  public V2VideoPlayerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView exoPlayerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.exoPlayerView = exoPlayerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
