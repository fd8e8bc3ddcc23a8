/*
 * Wraps the views of one of three layouts in a single type. Each constructor records a classId for
 * its root type and stores its root and three views in Object fields. getRoot casts the root back
 * according to that id, and callers must check classId before casting any field.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/** Shared binding for several layouts; {@code classId} tells which layout it holds. */
public final class V2GamePostViewBinding implements ViewBinding {
  /**
   * The value is 0 for the FrameLayout root, 1 for ConstraintLayout and 2 for CoordinatorLayout.
   * It is set once by whichever constructor runs.
   */
  public final int classId;

  @NonNull
  public final Object rootView;

  @NonNull
  public final Object progressBar;

  /**
   * The held type depends on classId: a RecyclerView for 0, a MaterialButton for 1 and a TabLayout
   * for 2. The other Object fields vary the same way with classId.
   */
  @NonNull
  public final Object recyclerView;

  @NonNull
  public final Object swipeRefreshLayout;

  public V2GamePostViewBinding(@NonNull ConstraintLayout rootView, @NonNull View progressBar,
      @NonNull MaterialButton recyclerView, @NonNull TextView swipeRefreshLayout) {
    this.classId = 1;
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public V2GamePostViewBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.classId = 0;
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public V2GamePostViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout progressBar, @NonNull TabLayout recyclerView,
      @NonNull ViewPager swipeRefreshLayout) {
    this.classId = 2;
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Any classId other than 0 or 1 falls to the CoordinatorLayout cast, so an id outside 0 to 2
    // is handled like 2. For the ids the constructors set, each cast matches the stored root type.
    switch (classId) {
      case 0:
        return (FrameLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return (CoordinatorLayout) rootView;
    }
  }
}
