/*
 * Gives typed access to one row's views: a category label and, for the home and visitor sides, an
 * image and two text views each. bind() looks each child up by id inside the given root, so the
 * root must come from that row layout; the binding only keeps references and never inflates.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.gmail.jorgegilcavazos.ballislife.R;

/** Binding of leaders_category_view, one leaders row. */
public final class LeadersCategoryViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final TextView category;
  @NonNull
  public final TextView homeAmount;
  @NonNull
  public final ImageView homePhoto;
  @NonNull
  public final TextView homePlayer;
  @NonNull
  public final TextView visitorAmount;
  @NonNull
  public final ImageView visitorPhoto;
  @NonNull
  public final TextView visitorPlayer;

  private LeadersCategoryViewBinding(@NonNull View rootView, @NonNull TextView category,
      @NonNull TextView homeAmount, @NonNull ImageView homePhoto, @NonNull TextView homePlayer,
      @NonNull TextView visitorAmount, @NonNull ImageView visitorPhoto,
      @NonNull TextView visitorPlayer) {
    this.rootView = rootView;
    this.category = category;
    this.homeAmount = homeAmount;
    this.homePhoto = homePhoto;
    this.homePlayer = homePlayer;
    this.visitorAmount = visitorAmount;
    this.visitorPhoto = visitorPhoto;
    this.visitorPlayer = visitorPlayer;
  }

  /**
   * Returns the same view that bind() received.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadersCategoryViewBinding bind(@NonNull View rootView) {
    // The seven ids are searched only under rootView, so the same ids can repeat across the five
    // rows of the leaders view without clashing; each call returns a new object.
    return new LeadersCategoryViewBinding(rootView, rootView.findViewById(R.id.category),
        rootView.findViewById(R.id.homeAmount), rootView.findViewById(R.id.homePhoto),
        rootView.findViewById(R.id.homePlayer), rootView.findViewById(R.id.visitorAmount),
        rootView.findViewById(R.id.visitorPhoto), rootView.findViewById(R.id.visitorPlayer));
  }
}
