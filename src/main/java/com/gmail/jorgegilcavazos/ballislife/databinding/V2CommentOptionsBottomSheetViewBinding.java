/*
 * Holds the comment options sheet's block, hide and report buttons and its divider. inflate builds
 * v2_comment_options_bottom_sheet_view, adds it to the parent if asked, and passes the root to
 * bind, which looks each view up by id and constructs with classId 1. Both constructor branches
 * assign the same fields, so classId changes nothing but its own stored value, and getRoot returns
 * the same root for every classId.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import com.gmail.jorgegilcavazos.ballislife.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class V2CommentOptionsBottomSheetViewBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding class was bound.
  public final int classId;

  public final ConstraintLayout rootView;

  public final TextView blockButton;

  public final View divider;

  public final TextView hideButton;

  public final TextView reportButton;

  public V2CommentOptionsBottomSheetViewBinding(ConstraintLayout rootView,
      TextView blockButton, View divider, TextView hideButton, TextView reportButton,
      TextView title, int classId) {
    this.classId = classId;
    if (classId != 1) {
      this.rootView = rootView;
      this.blockButton = blockButton;
      this.divider = divider;
      this.hideButton = hideButton;
      this.reportButton = reportButton;
      return;
    }
    this.rootView = rootView;
    this.blockButton = blockButton;
    this.divider = divider;
    this.hideButton = hideButton;
    this.reportButton = reportButton;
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

  public static V2CommentOptionsBottomSheetViewBinding bind(View rootView) {
    // Each lookup is cast to its parameter type by inference, so a view of another class at one of
    // these ids throws ClassCastException here, while a missing id leaves that field null.
    return new V2CommentOptionsBottomSheetViewBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.blockButton), rootView.findViewById(R.id.divider),
        rootView.findViewById(R.id.hideButton), rootView.findViewById(R.id.reportButton),
        rootView.findViewById(R.id.title), 1);
  }

  public static V2CommentOptionsBottomSheetViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_comment_options_bottom_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
