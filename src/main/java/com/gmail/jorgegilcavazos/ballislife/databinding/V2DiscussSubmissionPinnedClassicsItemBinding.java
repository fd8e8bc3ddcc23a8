/*
 * Holds a horizontally scrolling row with two pinned submission cards, each with a title and
 * comment count, where suffix 1 or 2 marks which card a view goes with. Callers pass an inflated
 * root to bind, which must be a HorizontalScrollView, and bind looks up the cards and texts and
 * passes them to the constructor.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import com.gmail.jorgegilcavazos.ballislife.R;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class V2DiscussSubmissionPinnedClassicsItemBinding implements ViewBinding {
  public final HorizontalScrollView rootView;

  public final MaterialCardView card1;

  public final MaterialCardView card2;

  public final TextView commentCountText1;

  public final TextView commentCountText2;

  public final TextView titleText1;

  public final TextView titleText2;

  public V2DiscussSubmissionPinnedClassicsItemBinding(HorizontalScrollView rootView,
      MaterialCardView card1, MaterialCardView card2, TextView commentCountText1,
      TextView commentCountText2, ImageView commentIcon1, ImageView commentIcon2,
      ImageView pinIcon1, ImageView pinIcon2, TextView titleText1, TextView titleText2) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.commentCountText1 = commentCountText1;
    this.commentCountText2 = commentCountText2;
    this.titleText1 = titleText1;
    this.titleText2 = titleText2;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static V2DiscussSubmissionPinnedClassicsItemBinding bind(View rootView) {
    // The four nulls fill the commentIcon1, commentIcon2, pinIcon1 and pinIcon2 slots, which the
    // constructor does not store, so those views are never looked up.
    return new V2DiscussSubmissionPinnedClassicsItemBinding((HorizontalScrollView) rootView,
        rootView.findViewById(R.id.card1), rootView.findViewById(R.id.card2),
        rootView.findViewById(R.id.commentCountText1), rootView.findViewById(R.id.commentCountText2),
        null, null, null, null, rootView.findViewById(R.id.titleText1),
        rootView.findViewById(R.id.titleText2));
  }
}
