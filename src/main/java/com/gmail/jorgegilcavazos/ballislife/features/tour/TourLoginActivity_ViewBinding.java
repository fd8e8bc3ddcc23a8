/*
 * Binds the two TextViews of a TourLoginActivity to views looked up by id in a source view, and
 * sets them back to null on unbind.
 */
package com.gmail.jorgegilcavazos.ballislife.features.tour;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gmail.jorgegilcavazos.ballislife.R;

public class TourLoginActivity_ViewBinding implements Unbinder {
  public TourLoginActivity target;

  public TourLoginActivity_ViewBinding(TourLoginActivity target, View source) {
    this.target = target;

    target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    target.tvNegative = Utils.findRequiredViewAsType(source, R.id.tv_negative, "field 'tvNegative'", TextView.class);
  }

  @Override
  public void unbind() {
    TourLoginActivity target = this.target;
    // A second unbind throws because the first call nulls target; in the constructor,
    // findRequiredViewAsType fails if either id is missing from source.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPositive = null;
    target.tvNegative = null;
  }
}
