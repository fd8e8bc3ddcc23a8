/*
 * Holds a card rooted at a CardView that has a title, a subtitle and a Material switch. bind finds
 * each view by id and passes them to the constructor.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import com.gmail.jorgegilcavazos.ballislife.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class V2HideScoresGamesViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView subtitle;

  /**
   * Its checked state is read or set through isChecked() and setChecked().
   */
  @NonNull
  public final SwitchMaterial toggle;

  /**
   * title and subtitle are both TextViews, so their order must match bind's order: subtitle, then
   * title.
   */
  public V2HideScoresGamesViewBinding(@NonNull CardView rootView, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull SwitchMaterial toggle) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static V2HideScoresGamesViewBinding bind(@NonNull View rootView) {
    return new V2HideScoresGamesViewBinding((CardView) rootView,
        rootView.findViewById(R.id.subtitle), rootView.findViewById(R.id.title),
        rootView.findViewById(R.id.toggle));
  }
}
