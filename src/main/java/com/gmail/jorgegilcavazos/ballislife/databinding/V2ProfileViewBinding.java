/*
 * Holds the profile screen's views under a ConstraintLayout root: two ad frames, a progress bar, a
 * RecyclerView, a swipe-refresh layout and a nested binding for the go-premium call-to-action.
 * bind fills them from an inflated tree and always tags the result with $r8$classId 0. Any other
 * tag can only come from calling the constructor directly.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import com.gmail.jorgegilcavazos.ballislife.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class V2ProfileViewBinding implements ViewBinding {
  // Which of the merged binding layouts this instance was built for.
  public final int $r8$classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adaptiveBanner;

  /**
   * Not a view but a nested binding, built by GoPremiumAdCtaViewBinding.bind from the child found
   * under R.id.goPremiumCtaContainer.
   */
  @NonNull
  public final GoPremiumAdCtaViewBinding goPremiumCtaContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public V2ProfileViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout adaptiveBanner,
      @NonNull GoPremiumAdCtaViewBinding goPremiumCtaContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      int classId) {
    $r8$classId = classId;
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adaptiveBanner = adaptiveBanner;
    this.goPremiumCtaContainer = goPremiumCtaContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout to spare callers a cast.
   */
  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  /**
   * A root that is not a ConstraintLayout throws ClassCastException. Each other argument is cast
   * to its parameter type, so the view under R.id.progressBar must be a ProgressBar,
   * R.id.recyclerView a RecyclerView, and so on.
   */
  public static V2ProfileViewBinding bind(View rootView) {
    return new V2ProfileViewBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.adContainer), rootView.findViewById(R.id.adaptiveBanner),
        GoPremiumAdCtaViewBinding.bind(rootView.findViewById(R.id.goPremiumCtaContainer)),
        rootView.findViewById(R.id.progressBar), rootView.findViewById(R.id.recyclerView),
        rootView.findViewById(R.id.swipeRefreshLayout), 0);
  }
}
