/*
 * Holds the views of a large submission card in the discussion list: title, author, creation time,
 * points and comment count, the body text and its card, large and small thumbnails, and the
 * upvote, downvote, save, share, more and comment buttons. There is no inflate, so callers pass an
 * already inflated root to bind, and that root must be a CardView. bind fills the constructor's
 * parameters in order and the constructor copies the kept views into final fields.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import com.gmail.jorgegilcavazos.ballislife.R;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

public final class V2DiscussSubmissionLargeItemBinding implements ViewBinding {
  public final CardView rootView;

  public final TextView authorText;

  public final CardView bodyCard;

  public final TextView bodyText;

  public final CardView commentButton;

  public final TextView commentsText;

  public final TextView createdAtText;

  public final ImageButton downvoteButton;

  public final ImageView largeThumbnailImage;

  public final CardView largeThumbnailImageCard;

  public final TextView largeTitleText;

  public final ImageButton moreButton;

  public final TextView pointsText;

  public final ImageButton saveButton;

  public final ImageButton shareButton;

  public final ImageView smallThumbnailImage;

  public final ImageButton upvoteButton;

  /**
   * Parameters run in alphabetical order of the view names, from actions to upvoteButton; only the
   * views assigned below become fields.
   */
  public V2DiscussSubmissionLargeItemBinding(CardView rootView, RelativeLayout actions,
      TextView authorText, Barrier barrier, CardView bodyCard, TextView bodyText, TextView colon,
      CardView commentButton, ImageView commentIcon, TextView commentsText, TextView createdAtText,
      ImageButton downvoteButton, ImageView largeThumbnailImage, CardView largeThumbnailImageCard,
      TextView largeTitleText, ImageButton moreButton, TextView pointsText,
      ImageButton saveButton, ImageButton shareButton, ImageView smallThumbnailImage,
      CardView upvoteBox, ImageButton upvoteButton) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.bodyCard = bodyCard;
    this.bodyText = bodyText;
    this.commentButton = commentButton;
    this.commentsText = commentsText;
    this.createdAtText = createdAtText;
    this.downvoteButton = downvoteButton;
    this.largeThumbnailImage = largeThumbnailImage;
    this.largeThumbnailImageCard = largeThumbnailImageCard;
    this.largeTitleText = largeTitleText;
    this.moreButton = moreButton;
    this.pointsText = pointsText;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.smallThumbnailImage = smallThumbnailImage;
    this.upvoteButton = upvoteButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** The views that are not kept (actions, barrier, colon, commentIcon, upvoteBox) are not looked up. */
  public static V2DiscussSubmissionLargeItemBinding bind(View rootView) {
    // The five nulls sit in the parameter slots of actions, barrier, colon, commentIcon and
    // upvoteBox, so adding or moving a constructor parameter means moving these nulls too. Because
    // the other arguments are generic lookups, a shifted argument list usually still compiles and
    // fails only at runtime, with ClassCastException or a view landing in the wrong field.
    return new V2DiscussSubmissionLargeItemBinding((CardView) rootView, null,
        rootView.findViewById(R.id.authorText), null, rootView.findViewById(R.id.bodyCard),
        rootView.findViewById(R.id.bodyText), null, rootView.findViewById(R.id.commentButton), null,
        rootView.findViewById(R.id.commentsText), rootView.findViewById(R.id.createdAtText),
        rootView.findViewById(R.id.downvoteButton), rootView.findViewById(R.id.largeThumbnailImage),
        rootView.findViewById(R.id.largeThumbnailImageCard), rootView.findViewById(R.id.largeTitleText),
        rootView.findViewById(R.id.moreButton), rootView.findViewById(R.id.pointsText),
        rootView.findViewById(R.id.saveButton), rootView.findViewById(R.id.shareButton),
        rootView.findViewById(R.id.smallThumbnailImage), null, rootView.findViewById(R.id.upvoteButton));
  }
}
