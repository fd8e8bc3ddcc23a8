/*
 * Holds the header row of the discussion list: the subreddit selector with logo, name and fan
 * count, the sort button and its text, the create button, and the account icon with its dot and
 * user initial. There is no inflate here, so the caller inflates the layout itself and passes its
 * root to bind. bind looks up each child by id and passes them to the constructor in parameter
 * order, and the constructor copies them into final fields.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import com.gmail.jorgegilcavazos.ballislife.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class V2DiscussHeaderItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout accountDot;

  public final ImageView accountIcon;

  public final LinearLayout createButton;

  public final LinearLayout sortButton;

  public final TextView sortText;

  public final TextView subredditFansText;

  public final ImageView subredditLogo;

  public final TextView subredditNameText;

  public final ConstraintLayout subredditSelector;

  public final TextView userNameInitial;

  public V2DiscussHeaderItemBinding(ConstraintLayout rootView, FrameLayout accountDot,
      ImageView accountIcon, LinearLayout createButton, ImageButton createIcon,
      LinearLayout sortButton, ImageButton sortIcon, TextView sortText, TextView subredditFansText,
      ImageView subredditLogo, TextView subredditNameText, ConstraintLayout subredditSelector,
      TextView userNameInitial) {
    this.rootView = rootView;
    this.accountDot = accountDot;
    this.accountIcon = accountIcon;
    this.createButton = createButton;
    this.sortButton = sortButton;
    this.sortText = sortText;
    this.subredditFansText = subredditFansText;
    this.subredditLogo = subredditLogo;
    this.subredditNameText = subredditNameText;
    this.subredditSelector = subredditSelector;
    this.userNameInitial = userNameInitial;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static V2DiscussHeaderItemBinding bind(View rootView) {
    // The root must be a ConstraintLayout; a missing id leaves that field null, while a view of
    // the wrong class at an id throws ClassCastException from the inferred cast.
    return new V2DiscussHeaderItemBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.accountDot), rootView.findViewById(R.id.accountIcon),
        rootView.findViewById(R.id.createButton), rootView.findViewById(R.id.createIcon),
        rootView.findViewById(R.id.sortButton), rootView.findViewById(R.id.sortIcon),
        rootView.findViewById(R.id.sortText), rootView.findViewById(R.id.subredditFansText),
        rootView.findViewById(R.id.subredditLogo), rootView.findViewById(R.id.subredditNameText),
        rootView.findViewById(R.id.subredditSelector), rootView.findViewById(R.id.userNameInitial));
  }
}
