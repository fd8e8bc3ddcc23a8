package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only rootView and divider are kept. Every subreddit row, the favorite entries and all text views
 * passed in are dropped, so none of them can be reached through this binding.
 */
public final class V2DiscussSubredditSelectionBottomSheetViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View divider;

  public V2DiscussSubredditSelectionBottomSheetViewBinding(ConstraintLayout rootView,
      View divider, TextView favTeamText, ImageView favoriteLogo, TextView favoriteName,
      TextView generalText, LinearLayout subredditAtl, LinearLayout subredditBkn,
      LinearLayout subredditBos, LinearLayout subredditCha, LinearLayout subredditChi,
      LinearLayout subredditCle, LinearLayout subredditDal, LinearLayout subredditDen,
      LinearLayout subredditDet, LinearLayout subredditFavorite, LinearLayout subredditGsw,
      LinearLayout subredditHou, LinearLayout subredditInd, LinearLayout subredditLAL,
      LinearLayout subredditLac, LinearLayout subredditMem, LinearLayout subredditMia,
      LinearLayout subredditMil, LinearLayout subredditMin, LinearLayout subredditNOP,
      LinearLayout subredditNba, LinearLayout subredditNbaDiscussion, LinearLayout subredditNyk,
      LinearLayout subredditOkc, LinearLayout subredditOrl, LinearLayout subredditPhi,
      LinearLayout subredditPhx, LinearLayout subredditPor, LinearLayout subredditSac,
      LinearLayout subredditSas, LinearLayout subredditSwishApp, LinearLayout subredditTor,
      LinearLayout subredditUta, LinearLayout subredditWas, TextView teamsText, TextView title) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
