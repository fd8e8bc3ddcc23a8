/*
 * Holds the views of one comment in a post thread rooted at a ConstraintLayout: author name,
 * flair, creation time, score, the comment text container, vote, reply, save and more buttons, a
 * divider, and a nestedEdges LinearLayout. bind looks up each child by id under the given root and
 * passes them to the constructor by position. getRoot returns that root.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.gmail.jorgegilcavazos.ballislife.R;

public final class V2GamePostCommentItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final LinearLayout commentTextContainer;

  @NonNull
  public final TextView createdAtText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton downvoteBtn;

  @NonNull
  public final ImageView flairImage;

  @NonNull
  public final ImageButton moreBtn;

  @NonNull
  public final LinearLayout nestedEdges;

  @NonNull
  public final ImageButton replyBtn;

  @NonNull
  public final ImageButton saveBtn;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ImageButton upvoteBtn;

  @NonNull
  public final TextView userFlairText;

  @NonNull
  public final FrameLayout userNameBox;

  @NonNull
  public final TextView userNameText;

  /**
   * Parameters are positional. Five ImageButtons (downvote, more, reply, save, upvote) and three
   * Guidelines share types, so their order in bind must match exactly, or a listener set through
   * one field lands on another button.
   */
  public V2GamePostCommentItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actions, @NonNull Guideline bottomGuide,
      @NonNull LinearLayout commentTextContainer, @NonNull TextView createdAtText,
      @NonNull View divider, @NonNull ImageButton downvoteBtn, @NonNull Guideline endGuide,
      @NonNull ImageView flairImage, @NonNull ImageButton moreBtn,
      @NonNull LinearLayout nestedEdges, @NonNull ImageButton replyBtn,
      @NonNull ImageButton saveBtn, @NonNull TextView scoreText, @NonNull Guideline topGuide,
      @NonNull ImageButton upvoteBtn, @NonNull TextView userFlairText,
      @NonNull FrameLayout userNameBox, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.actions = actions;
    this.commentTextContainer = commentTextContainer;
    this.createdAtText = createdAtText;
    this.divider = divider;
    this.downvoteBtn = downvoteBtn;
    this.flairImage = flairImage;
    this.moreBtn = moreBtn;
    this.nestedEdges = nestedEdges;
    this.replyBtn = replyBtn;
    this.saveBtn = saveBtn;
    this.scoreText = scoreText;
    this.upvoteBtn = upvoteBtn;
    this.userFlairText = userFlairText;
    this.userNameBox = userNameBox;
    this.userNameText = userNameText;
  }

  /**
   * Returns the ConstraintLayout that bind cast and kept.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException unless root is a ConstraintLayout. Ids are looked up in alphabetical
   * order, e.g. actions, bottomGuide, commentTextContainer, matching the constructor's parameter
   * order. A new view must be added at the same position in both places.
   */
  @NonNull
  public static V2GamePostCommentItemViewBinding bind(@NonNull View root) {
    return new V2GamePostCommentItemViewBinding((ConstraintLayout) root,
        root.findViewById(R.id.actions), root.findViewById(R.id.bottomGuide),
        root.findViewById(R.id.commentTextContainer), root.findViewById(R.id.createdAtText),
        root.findViewById(R.id.divider), root.findViewById(R.id.downvoteBtn),
        root.findViewById(R.id.endGuide), root.findViewById(R.id.flairImage),
        root.findViewById(R.id.moreBtn), root.findViewById(R.id.nestedEdges),
        root.findViewById(R.id.replyBtn), root.findViewById(R.id.saveBtn),
        root.findViewById(R.id.scoreText), root.findViewById(R.id.topGuide),
        root.findViewById(R.id.upvoteBtn), root.findViewById(R.id.userFlairText),
        root.findViewById(R.id.userNameBox), root.findViewById(R.id.userNameText));
  }
}
