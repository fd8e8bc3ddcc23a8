/*
 * Caches the child views of one profile comment row, found once by id under a ConstraintLayout
 * root, so the row can be filled without repeated lookups.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import com.gmail.jorgegilcavazos.ballislife.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class V2ProfileCommentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commentTextContainer;

  @NonNull
  public final TextView createdAtText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView flairImage;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView userFlairText;

  @NonNull
  public final TextView userNameText;

  /**
   * Parameters are positional and several share the TextView type, so swapping two arguments still
   * compiles but binds the wrong views.
   */
  public V2ProfileCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commentTextContainer, @NonNull TextView createdAtText,
      @NonNull View divider, @NonNull ImageView flairImage, @NonNull TextView scoreText,
      @NonNull TextView userFlairText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.commentTextContainer = commentTextContainer;
    this.createdAtText = createdAtText;
    this.divider = divider;
    this.flairImage = flairImage;
    this.scoreText = scoreText;
    this.userFlairText = userFlairText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static V2ProfileCommentItemBinding bind(View rootView) {
    return new V2ProfileCommentItemBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.commentTextContainer),
        rootView.findViewById(R.id.createdAtText),
        rootView.findViewById(R.id.divider),
        rootView.findViewById(R.id.flairImage),
        rootView.findViewById(R.id.scoreText),
        rootView.findViewById(R.id.userFlairText),
        rootView.findViewById(R.id.userNameText));
  }
}
