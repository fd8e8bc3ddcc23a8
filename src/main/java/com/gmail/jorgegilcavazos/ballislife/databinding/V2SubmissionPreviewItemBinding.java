/*
 * Holds references to the views of a submission layout rooted at a ConstraintLayout. These include
 * vote, save, share and back buttons, title, points, comments and subreddit texts, a thumbnail, a
 * comment text field and a sort control. bind takes the inflated root, looks up 22 children by
 * R.id and hands them positionally to the constructor. getRoot returns the root for attaching to a
 * parent.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import com.gmail.jorgegilcavazos.ballislife.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class V2SubmissionPreviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CardView bodyCard;

  @NonNull
  public final LinearLayout bodyGroup;

  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final ImageButton downvoteButton;

  @NonNull
  public final FrameLayout initialCircle;

  @NonNull
  public final TextView largeTitleText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final ImageButton saveButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final RelativeLayout smallConfigContainer;

  @NonNull
  public final ImageView smallThumbnailImage;

  @NonNull
  public final TextView smallTitleText;

  @NonNull
  public final LinearLayout sortButton;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView subredditNameText;

  @NonNull
  public final ImageButton upvoteButton;

  @NonNull
  public final TextView userNameInitial;

  /**
   * The twenty-three positional parameters follow the alphabetical order of their R.id names. Six
   * are ImageButtons and seven are TextViews, so a misplaced argument in bind compiles but binds
   * the wrong view. Keep this list and bind's argument list in step when adding or removing a
   * view.
   */
  public V2SubmissionPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actions, @NonNull ImageButton backButton, @NonNull CardView bodyCard,
      @NonNull LinearLayout bodyGroup, @NonNull TextInputEditText commentEditText,
      @NonNull TextView commentsText, @NonNull ImageButton downvoteButton,
      @NonNull FrameLayout initialCircle, @NonNull TextView largeTitleText,
      @NonNull TextView pointsText, @NonNull ImageButton saveButton, @NonNull ImageButton shareButton,
      @NonNull RelativeLayout smallConfigContainer, @NonNull ImageView smallThumbnailImage,
      @NonNull TextView smallTitleText, @NonNull LinearLayout sortButton,
      @NonNull ImageButton sortIcon, @NonNull TextView sortText,
      @NonNull TextView subredditNameText, @NonNull TextInputLayout textField,
      @NonNull ImageButton upvoteButton, @NonNull TextView userNameInitial) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bodyCard = bodyCard;
    this.bodyGroup = bodyGroup;
    this.commentEditText = commentEditText;
    this.commentsText = commentsText;
    this.downvoteButton = downvoteButton;
    this.initialCircle = initialCircle;
    this.largeTitleText = largeTitleText;
    this.pointsText = pointsText;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.smallConfigContainer = smallConfigContainer;
    this.smallThumbnailImage = smallThumbnailImage;
    this.smallTitleText = smallTitleText;
    this.sortButton = sortButton;
    this.sortText = sortText;
    this.subredditNameText = subredditNameText;
    this.upvoteButton = upvoteButton;
    this.userNameInitial = userNameInitial;
  }

  /**
   * Returns the root typed as View; the rootView field gives the ConstraintLayout itself without a
   * cast.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static V2SubmissionPreviewItemBinding bind(View rootView) {
    return new V2SubmissionPreviewItemBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.actions),
        rootView.findViewById(R.id.backButton),
        rootView.findViewById(R.id.bodyCard),
        rootView.findViewById(R.id.bodyGroup),
        rootView.findViewById(R.id.commentEditText),
        rootView.findViewById(R.id.commentsText),
        rootView.findViewById(R.id.downvoteButton),
        rootView.findViewById(R.id.initialCircle),
        rootView.findViewById(R.id.largeTitleText),
        rootView.findViewById(R.id.pointsText),
        rootView.findViewById(R.id.saveButton),
        rootView.findViewById(R.id.shareButton),
        rootView.findViewById(R.id.smallConfigContainer),
        rootView.findViewById(R.id.smallThumbnailImage),
        rootView.findViewById(R.id.smallTitleText),
        rootView.findViewById(R.id.sortButton),
        rootView.findViewById(R.id.sortIcon),
        rootView.findViewById(R.id.sortText),
        rootView.findViewById(R.id.subredditNameText),
        rootView.findViewById(R.id.textField),
        rootView.findViewById(R.id.upvoteButton),
        rootView.findViewById(R.id.userNameInitial));
  }
}
