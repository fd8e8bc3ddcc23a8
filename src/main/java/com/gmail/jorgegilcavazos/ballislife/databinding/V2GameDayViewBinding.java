/*
 * Holds the game day screen: a list of games, a progress bar, a swipe-refresh view and a no-games
 * text. Three constructors store different view types into the same fields and record classId 0, 1
 * or 2, so every field but noGamesText is typed Object. inflate uses the classId 0 constructor
 * with a FrameLayout root, and getRoot picks the root's type from classId.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import com.gmail.jorgegilcavazos.ballislife.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class V2GameDayViewBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding class was bound.
  public final int classId;

  /**
   * A FrameLayout for classId 0 and 2, a ConstraintLayout for classId 1.
   */
  public final Object rootView;

  public final Object recyclerView;

  public final Object swipeRefreshLayout;

  public final TextView noGamesText;

  public final Object progressBar;

  public V2GameDayViewBinding(ConstraintLayout rootView,
      View progressBar, LinearLayout recyclerView,
      LinearLayout swipeRefreshLayout, TextView noGamesText) {
    this.classId = 1;
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.noGamesText = noGamesText;
  }

  @Override
  public View getRoot() {
    // Case 1 returns the ConstraintLayout root; classId 0 and 2 go through getFrameRoot, whose
    // cast matches the FrameLayout that their constructors store.
    switch (classId) {
      case 0:
        return getFrameRoot();
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return getFrameRoot();
    }
  }

  public FrameLayout getFrameRoot() {
    switch (classId) {
      case 0:
        return (FrameLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

  public V2GameDayViewBinding(FrameLayout rootView, FrameLayout swipeRefreshLayout,
      TextView noGamesText, ProgressBar progressBar, RecyclerView recyclerView) {
    this.classId = 2;
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.noGamesText = noGamesText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public V2GameDayViewBinding(FrameLayout rootView, TextView noGamesText,
      ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    this.classId = 0;
    this.rootView = rootView;
    this.noGamesText = noGamesText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /** Inflates v2_game_day_view (classId 0). */
  public static V2GameDayViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_game_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The explicit SwipeRefreshLayout cast leaves only the classId 0 constructor applicable; with
    // a bare generic lookup in that slot, the classId 2 constructor, which also starts with a
    // FrameLayout, would match too and the call would not compile as ambiguous.
    return new V2GameDayViewBinding((FrameLayout) root, root.findViewById(R.id.noGamesText),
        root.findViewById(R.id.progressBar), root.findViewById(R.id.recyclerView),
        (SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout));
  }
}
