/*
 * Wraps the account bottom sheet's views in final fields so callers reach them without repeated
 * lookups. inflate builds v2_account_bottom_sheet_dialog_view, adds it to the parent if asked,
 * then hands the root to bind. bind finds each child by id and calls the constructor that records
 * classId 0, with a FrameLayout circle and an ImageButton remove button. The other constructor
 * takes TextViews for those two views and records classId 1, which is why both fields are typed
 * Object.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.gmail.jorgegilcavazos.ballislife.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class V2AccountBottomSheetDialogViewBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding class was bound.
  public final int classId;

  public final ConstraintLayout rootView;

  public final View divider;

  /**
   * Holds a FrameLayout when classId is 0 and a TextView when it is 1, so code using it as a view
   * has to cast according to classId; removeButton below follows the same rule with ImageButton
   * for 0.
   */
  public final Object initialCircle;

  public final Object removeButton;

  public final TextView userName;

  public final TextView userNameInitial;

  public V2AccountBottomSheetDialogViewBinding(ConstraintLayout rootView, View divider,
      TextView textView, TextView userName, TextView userNameInitial, TextView initialCircle,
      TextView removeButton) {
    this.classId = 1;
    this.rootView = rootView;
    this.divider = divider;
    this.userName = userName;
    this.userNameInitial = userNameInitial;
    this.initialCircle = initialCircle;
    this.removeButton = removeButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    switch (classId) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  public V2AccountBottomSheetDialogViewBinding(ConstraintLayout rootView, View divider,
      FrameLayout initialCircle, ImageButton removeButton, TextView textView, TextView userName,
      TextView userNameInitial) {
    this.classId = 0;
    this.rootView = rootView;
    this.divider = divider;
    this.initialCircle = initialCircle;
    this.removeButton = removeButton;
    this.userName = userName;
    this.userNameInitial = userNameInitial;
  }

  public static V2AccountBottomSheetDialogViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself, which is what bind needs,
    // while the parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.v2_account_bottom_sheet_dialog_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static V2AccountBottomSheetDialogViewBinding bind(View rootView) {
    return new V2AccountBottomSheetDialogViewBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.divider), (FrameLayout) rootView.findViewById(R.id.initialCircle),
        (ImageButton) rootView.findViewById(R.id.removeButton),
        (TextView) rootView.findViewById(R.id.title),
        (TextView) rootView.findViewById(R.id.userName),
        (TextView) rootView.findViewById(R.id.userNameInitial));
  }
}
