/*
 * inflate builds v2_games_view and passes its root to bind. bind finds the pager and wraps the
 * included date selector in its own binding, and getRoot returns the ConstraintLayout root.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.gmail.jorgegilcavazos.ballislife.R;

/** Binding for v2_games_view: the date selector above the pager of days. */
public final class V2GamesViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final V2DateSelectorViewBinding dateSelectorView;

  @NonNull
  public final ViewPager viewPager;

  public V2GamesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull V2DateSelectorViewBinding dateSelectorView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dateSelectorView = dateSelectorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static V2GamesViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind casts. The root is attached
    // afterwards only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.v2_games_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2GamesViewBinding bind(@NonNull View rootView) {
    // dateSelectorView is found by its include id and bound on that subtree, so its children are
    // looked up only inside the selector.
    return new V2GamesViewBinding((ConstraintLayout) rootView,
        V2DateSelectorViewBinding.bind(rootView.findViewById(R.id.dateSelectorView)),
        rootView.findViewById(R.id.viewPager));
  }
}
