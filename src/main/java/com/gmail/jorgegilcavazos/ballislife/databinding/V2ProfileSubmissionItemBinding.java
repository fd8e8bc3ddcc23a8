/*
 * Caches the child views of one profile submission row under a ConstraintLayout root. bind finds
 * each child by id and hands them to the constructor in parameter order. The row carries two sets
 * of title and thumbnail views, large and small, and the binding keeps both.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import com.gmail.jorgegilcavazos.ballislife.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class V2ProfileSubmissionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final CardView bodyCard;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final TextView createdAtText;

  @NonNull
  public final ImageView largeThumbnailImage;

  @NonNull
  public final TextView largeTitleText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final RelativeLayout smallConfigContainer;

  @NonNull
  public final ImageView smallThumbnailImage;

  @NonNull
  public final TextView smallTitleText;

  /**
   * colonText, secondColonText and thirdColonText are taken but never stored, so the binding
   * cannot reach them. Removing them from this list means also removing their three lookups in
   * bind, since bind passes all fifteen arguments by position.
   */
  public V2ProfileSubmissionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorText, @NonNull CardView bodyCard, @NonNull TextView bodyText,
      @NonNull TextView colonText, @NonNull TextView secondColonText,
      @NonNull TextView thirdColonText, @NonNull TextView commentsText,
      @NonNull TextView createdAtText, @NonNull ImageView largeThumbnailImage,
      @NonNull TextView largeTitleText, @NonNull TextView scoreText,
      @NonNull RelativeLayout smallConfigContainer, @NonNull ImageView smallThumbnailImage,
      @NonNull TextView smallTitleText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.bodyCard = bodyCard;
    this.bodyText = bodyText;
    this.commentsText = commentsText;
    this.createdAtText = createdAtText;
    this.largeThumbnailImage = largeThumbnailImage;
    this.largeTitleText = largeTitleText;
    this.scoreText = scoreText;
    this.smallConfigContainer = smallConfigContainer;
    this.smallThumbnailImage = smallThumbnailImage;
    this.smallTitleText = smallTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A root that is not a ConstraintLayout throws ClassCastException at the cast. findViewById
   * returns null when an id is absent, and each result is cast to its parameter's type. With many
   * TextView parameters in a row, a lookup moved out of order still compiles but binds the wrong
   * view.
   */
  public static V2ProfileSubmissionItemBinding bind(View rootView) {
    return new V2ProfileSubmissionItemBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.authorText),
        rootView.findViewById(R.id.bodyCard),
        rootView.findViewById(R.id.bodyText),
        rootView.findViewById(R.id.colonText),
        rootView.findViewById(R.id.secondColonText),
        rootView.findViewById(R.id.thirdColonText),
        rootView.findViewById(R.id.commentsText),
        rootView.findViewById(R.id.createdAtText),
        rootView.findViewById(R.id.largeThumbnailImage),
        rootView.findViewById(R.id.largeTitleText),
        rootView.findViewById(R.id.scoreText),
        rootView.findViewById(R.id.smallConfigContainer),
        rootView.findViewById(R.id.smallThumbnailImage),
        rootView.findViewById(R.id.smallTitleText));
  }
}
