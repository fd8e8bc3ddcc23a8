/*
 * Gives typed access to the views of the game detail screen, whose root is a CoordinatorLayout.
 * inflate builds the v2_game_detail_view layout and hands its root to bind; bind looks up each
 * child by id, wraps the two included sub-layouts in their own bindings, and passes everything by
 * position to the constructor, which keeps most of them as public final fields. getRoot returns
 * that root so callers can set it as content or add it to a hierarchy. All fields are final, so
 * one instance stays tied to the one view tree it was bound to.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.gmail.jorgegilcavazos.ballislife.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class V2GameDetailViewBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adaptiveBanner;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView clockText;

  @NonNull
  public final ConstraintLayout gameDetailView;

  @NonNull
  public final TextView gameTimeText;

  /**
   * This is the binding of an included layout, not a View. Reach its views through its own fields
   * and its root through its getRoot().
   */
  @NonNull
  public final GoPremiumAdCtaViewBinding goPremiumCtaContainer;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView inGameBroadcaster;

  /**
   * This is a ConstraintLayout Group, so a visibility set on it applies to every view it
   * references. The in-game, post-game and score sections can each be shown or hidden with one
   * call.
   */
  @NonNull
  public final Group inGameGroup;

  @NonNull
  public final TextView inGameStatus;

  /**
   * Like goPremiumCtaContainer, this is a nested binding. Its children were looked up only inside
   * the liveActionBar subtree.
   */
  @NonNull
  public final V2GameLiveActionBarViewBinding liveActionBar;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final ImageButton pipBtn;

  @NonNull
  public final Group postGameGroup;

  @NonNull
  public final TextView ppdText;

  @NonNull
  public final TextView preGameBroadcasterText;

  @NonNull
  public final Group scoresGroup;

  @NonNull
  public final TextView seriesSummaryText;

  @NonNull
  public final TextView tbdText;

  @NonNull
  public final ImageView visitorLogo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView visitorName;

  @NonNull
  public final TextView visitorScore;

  /**
   * Arguments are matched by position and must follow the order bind uses. Many neighbouring
   * parameters share a type (TextView, Guideline, Group), so swapping two still compiles but binds
   * the wrong view to a field.
   */
  public V2GameDetailViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout adaptiveBanner,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backBtn, @NonNull TextView clockText,
      @NonNull TextView finalText, @NonNull ConstraintLayout gameDetailView,
      @NonNull TextView gameTimeText, @NonNull GoPremiumAdCtaViewBinding goPremiumCtaContainer,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull ImageView homeLogo, @NonNull TextView homeName,
      @NonNull TextView homeScore, @NonNull TextView inGameBroadcaster,
      @NonNull Group inGameGroup, @NonNull TextView inGameStatus,
      @NonNull V2GameLiveActionBarViewBinding liveActionBar, @NonNull TextView periodText,
      @NonNull ImageButton pipBtn, @NonNull Group postGameGroup, @NonNull TextView ppdText,
      @NonNull TextView preGameBroadcasterText, @NonNull Group scoresGroup,
      @NonNull TextView seriesSummaryText, @NonNull TabLayout tabLayout, @NonNull TextView tbdText,
      @NonNull Guideline topGuideline, @NonNull ViewPager viewPager,
      @NonNull ImageView visitorLogo, @NonNull TextView visitorName,
      @NonNull TextView visitorScore) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adaptiveBanner = adaptiveBanner;
    this.backBtn = backBtn;
    this.clockText = clockText;
    this.gameDetailView = gameDetailView;
    this.gameTimeText = gameTimeText;
    this.goPremiumCtaContainer = goPremiumCtaContainer;
    this.homeLogo = homeLogo;
    this.homeName = homeName;
    this.homeScore = homeScore;
    this.inGameBroadcaster = inGameBroadcaster;
    this.inGameGroup = inGameGroup;
    this.inGameStatus = inGameStatus;
    this.liveActionBar = liveActionBar;
    this.periodText = periodText;
    this.pipBtn = pipBtn;
    this.postGameGroup = postGameGroup;
    this.ppdText = ppdText;
    this.preGameBroadcasterText = preGameBroadcasterText;
    this.scoresGroup = scoresGroup;
    this.seriesSummaryText = seriesSummaryText;
    this.tbdText = tbdText;
    this.visitorLogo = visitorLogo;
    this.visitorName = visitorName;
    this.visitorScore = visitorScore;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static V2GameDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own CoordinatorLayout
    // rather than parent, and bind needs that root to cast. Parent is still passed so the root
    // gets its layout params from it.
    View root = inflater.inflate(R.layout.v2_game_detail_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. When
    // it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2GameDetailViewBinding bind(@NonNull View root) {
    // The root cast throws ClassCastException unless root is a CoordinatorLayout. Each
    // findViewById searches root's subtree, and the two included layouts are found by their
    // include ids and then bound on those subtrees. The argument order mirrors the constructor,
    // e.g. tabLayout comes between seriesSummaryText and tbdText in both.
    return new V2GameDetailViewBinding((CoordinatorLayout) root, root.findViewById(R.id.adContainer),
        root.findViewById(R.id.adaptiveBanner), root.findViewById(R.id.appBarLayout),
        root.findViewById(R.id.backBtn), root.findViewById(R.id.clockText),
        root.findViewById(R.id.finalText), root.findViewById(R.id.gameDetailView),
        root.findViewById(R.id.gameTimeText),
        GoPremiumAdCtaViewBinding.bind(root.findViewById(R.id.goPremiumCtaContainer)),
        root.findViewById(R.id.guideline1), root.findViewById(R.id.guideline2),
        root.findViewById(R.id.guideline3), root.findViewById(R.id.guideline4),
        root.findViewById(R.id.homeLogo), root.findViewById(R.id.homeName),
        root.findViewById(R.id.homeScore), root.findViewById(R.id.inGameBroadcaster),
        root.findViewById(R.id.inGameGroup), root.findViewById(R.id.inGameStatus),
        V2GameLiveActionBarViewBinding.bind(root.findViewById(R.id.liveActionBar)),
        root.findViewById(R.id.periodText), root.findViewById(R.id.pipBtn),
        root.findViewById(R.id.postGameGroup), root.findViewById(R.id.ppdText),
        root.findViewById(R.id.preGameBroadcasterText), root.findViewById(R.id.scoresGroup),
        root.findViewById(R.id.seriesSummaryText), root.findViewById(R.id.tabLayout),
        root.findViewById(R.id.tbdText), root.findViewById(R.id.topGuideline),
        root.findViewById(R.id.viewPager), root.findViewById(R.id.visitorLogo),
        root.findViewById(R.id.visitorName), root.findViewById(R.id.visitorScore));
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the same CoordinatorLayout that bind received, so getRoot() is identical to the view
    // passed to bind.
    return rootView;
  }
}
