/*
 * Holds the views of one highlight video item rooted at a ConstraintLayout: thumbnail, title,
 * score text, and the comment, favorite and share controls. It has no bind method, so callers pass
 * already-found views to the constructor, and getRoot returns the root.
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

public final class V2HighlightsVideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commentButton;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional. favoriteButton and shareButton are both ImageButtons, and scoreText
   * and titleText are both TextViews, so swapping either pair compiles but binds the wrong view.
   */
  public V2HighlightsVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commentButton, @NonNull ImageButton favoriteButton,
      @NonNull ImageView scoreIcon, @NonNull TextView scoreText, @NonNull ImageButton shareButton,
      @NonNull ImageView thumbnailImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.favoriteButton = favoriteButton;
    this.scoreText = scoreText;
    this.shareButton = shareButton;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
