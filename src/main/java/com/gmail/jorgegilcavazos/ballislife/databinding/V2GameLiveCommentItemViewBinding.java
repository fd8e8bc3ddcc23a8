/*
 * Holds the views of one live comment row rooted at a ConstraintLayout: user name, flair text and
 * image, creation time, a container for the comment text, and an overlay frame. No bind or inflate
 * exists here, so callers build it through the constructor from views they have already found.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class V2GameLiveCommentItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commentTextContainer;

  @NonNull
  public final TextView createdAtText;

  @NonNull
  public final ImageView flairImage;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final TextView userFlairText;

  @NonNull
  public final TextView userNameText;

  /**
   * Views are matched by position, not by id. Passing userFlairText and userNameText in swapped
   * order compiles and shows each text in the other's place.
   */
  public V2GameLiveCommentItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuide, @NonNull LinearLayout commentTextContainer,
      @NonNull TextView createdAtText, @NonNull Guideline endGuide, @NonNull ImageView flairImage,
      @NonNull FrameLayout overlay, @NonNull Guideline startGuide, @NonNull Guideline topGuide,
      @NonNull TextView userFlairText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.commentTextContainer = commentTextContainer;
    this.createdAtText = createdAtText;
    this.flairImage = flairImage;
    this.overlay = overlay;
    this.userFlairText = userFlairText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
