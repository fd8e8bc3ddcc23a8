/*
 * Holds the discussion screen's RecyclerView, swipe-refresh layout and progress bar under a
 * ConstraintLayout root. inflate builds v2_discuss_view, adds it to the parent if asked and passes
 * the root to bind, which looks up the three children and constructs with classId 0.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.gmail.jorgegilcavazos.ballislife.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class V2DiscussViewBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding class was bound.
  public final int classId;

  public final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public V2DiscussViewBinding(ConstraintLayout rootView, ProgressBar progressBar,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, int classId) {
    // Both branches below assign the same four fields, so classId only records which value was
    // passed, and getRoot returns the same root for 0, 1 or any other value.
    this.classId = classId;
    if (classId != 1) {
      this.rootView = rootView;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.swipeRefreshLayout = swipeRefreshLayout;
      return;
    }
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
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

  public static V2DiscussViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_discuss_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static V2DiscussViewBinding bind(View rootView) {
    // The root must be a ConstraintLayout, and a missing id leaves that field null.
    return new V2DiscussViewBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.progressBar), rootView.findViewById(R.id.recyclerView),
        rootView.findViewById(R.id.swipeRefreshLayout), 0);
  }
}
