/*
 * Holds one of four layouts behind a single type. Each constructor sets classId from 0 to 3 and
 * keeps its root and five views in Object fields, and getRoot picks the cast for that root. The
 * field names describe the classId 0 layout. In the others, the same fields hold other view types,
 * so callers check classId before casting.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Shared binding for several layouts; {@code classId} tells which layout it holds. */
public final class V2HomeViewBinding implements ViewBinding {
  /**
   * The value is 0 for a CoordinatorLayout root, 1 for RelativeLayout, and 2 or 3 for
   * ConstraintLayout.
   */
  public final int classId;

  @NonNull
  public final Object rootView;

  @NonNull
  public final Object adContainer;

  @NonNull
  public final Object adaptiveBanner;

  @NonNull
  public final Object bottomNavView;

  /**
   * For classId 0 this holds a GoPremiumAdCtaViewBinding, not a View. Cast it first, then reach
   * its root through its getRoot().
   */
  @NonNull
  public final Object goPremiumCtaContainer;

  @NonNull
  public final Object homeContent;

  public V2HomeViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout adaptiveBanner,
      @NonNull BottomNavigationView bottomNavView,
      @NonNull GoPremiumAdCtaViewBinding goPremiumCtaContainer,
      @NonNull FrameLayout homeContent) {
    this.classId = 0;
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adaptiveBanner = adaptiveBanner;
    this.bottomNavView = bottomNavView;
    this.goPremiumCtaContainer = goPremiumCtaContainer;
    this.homeContent = homeContent;
  }

  /**
   * The parameter order differs from the classId 0 constructor: here homeContent comes before
   * bottomNavView and goPremiumCtaContainer. Argument positions therefore cannot be copied between
   * the two.
   */
  public V2HomeViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView adContainer,
      @NonNull View adaptiveBanner, @NonNull TextView homeContent, @NonNull ImageView bottomNavView,
      @NonNull TextView goPremiumCtaContainer) {
    this.classId = 1;
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adaptiveBanner = adaptiveBanner;
    this.homeContent = homeContent;
    this.bottomNavView = bottomNavView;
    this.goPremiumCtaContainer = goPremiumCtaContainer;
  }

  public V2HomeViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton adContainer,
      @NonNull ImageButton adaptiveBanner, @NonNull LinearLayout homeContent,
      @NonNull ImageView bottomNavView, @NonNull TextView goPremiumCtaContainer) {
    this.classId = 2;
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adaptiveBanner = adaptiveBanner;
    this.homeContent = homeContent;
    this.bottomNavView = bottomNavView;
    this.goPremiumCtaContainer = goPremiumCtaContainer;
  }

  /**
   * This constructor is told apart from the classId 2 one by its third parameter. A
   * TextInputLayout selects this one, and an ImageButton selects classId 2.
   */
  public V2HomeViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton adContainer,
      @NonNull TextInputLayout adaptiveBanner, @NonNull TextInputEditText homeContent,
      @NonNull ImageButton bottomNavView, @NonNull CardView goPremiumCtaContainer) {
    this.classId = 3;
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adaptiveBanner = adaptiveBanner;
    this.homeContent = homeContent;
    this.bottomNavView = bottomNavView;
    this.goPremiumCtaContainer = goPremiumCtaContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Roots for ids 2, 3 and any other value go through getConstraintRoot.
    switch (classId) {
      case 0:
        return (CoordinatorLayout) rootView;
      case 1:
        return (RelativeLayout) rootView;
      case 2:
        return getConstraintRoot();
      default:
        return getConstraintRoot();
    }
  }

  /**
   * Casts rootView to ConstraintLayout whatever classId is. Calling it directly when classId is 0
   * or 1 therefore throws ClassCastException.
   */
  @NonNull
  public ConstraintLayout getConstraintRoot() {
    if (classId != 2) {
      return (ConstraintLayout) rootView;
    }
    return (ConstraintLayout) rootView;
  }
}
