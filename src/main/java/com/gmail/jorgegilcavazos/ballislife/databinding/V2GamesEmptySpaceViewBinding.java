/*
 * Binds a layout that is a bare FrameLayout with no children looked up. bind casts the given view,
 * throwing ClassCastException for any other type, and getRoot returns it.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class V2GamesEmptySpaceViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public V2GamesEmptySpaceViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static V2GamesEmptySpaceViewBinding bind(@NonNull View rootView) {
    return new V2GamesEmptySpaceViewBinding((FrameLayout) rootView);
  }
}
