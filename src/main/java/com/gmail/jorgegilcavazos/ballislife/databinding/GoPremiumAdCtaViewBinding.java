/*
 * Wraps a layout whose root is itself a single TextView, so there are no children to look up.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of go_premium_ad_cta_view, the go-premium banner that stands in for an ad. */
public final class GoPremiumAdCtaViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private GoPremiumAdCtaViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoPremiumAdCtaViewBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the given view is a TextView.
    return new GoPremiumAdCtaViewBinding((TextView) rootView);
  }
}
