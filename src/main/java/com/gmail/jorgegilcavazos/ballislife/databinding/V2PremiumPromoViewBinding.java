/*
 * Keeps direct references to the children of the premium promo layout, so callers can reach them
 * without repeated lookups. inflate builds the view tree, finds each child by id and passes it to
 * the first constructor, which tags the instance with $r8$classId 0. The second constructor fills
 * the same fields from a different set of TextViews and tags the instance 1. That is why banner,
 * benefitContainer, closeButton and priceOptionContainer are typed Object or View rather than a
 * concrete widget. Code that reads them must check $r8$classId before casting.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gmail.jorgegilcavazos.ballislife.R;

public final class V2PremiumPromoViewBinding implements ViewBinding {
  // Which of the merged binding layouts this instance was built for.
  public final int $r8$classId;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An ImageView on instances tagged 0 and a TextView on instances tagged 1, so cast it only after
   * checking $r8$classId.
   */
  @NonNull
  public final Object banner;

  /**
   * A LinearLayout when tagged 0 and a TextView when tagged 1. closeButton below is likewise an
   * ImageButton only when tagged 0.
   */
  @NonNull
  public final Object benefitContainer;

  @NonNull
  public final TextView body;

  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView frequencyText;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final View priceOptionContainer;

  /**
   * Neither final nor annotated. Only the first constructor assigns it, so on instances tagged 1
   * it stays null.
   */
  public Object priceOptionHeader;

  @NonNull
  public final TextView priceOptionHeaderTitle;

  @NonNull
  public final TextView promoPrice;

  @NonNull
  public final TextView title;

  public V2PremiumPromoViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView banner,
      @NonNull LinearLayout benefitContainer, @NonNull TextView body,
      @NonNull ImageButton closeButton, @NonNull TextView frequencyText,
      @NonNull TextView oldPrice, @NonNull LinearLayout priceOptionContainer,
      @NonNull FrameLayout priceOptionHeader, @NonNull TextView priceOptionHeaderTitle,
      @NonNull TextView promoPrice, @NonNull TextView title) {
    $r8$classId = 0;
    this.rootView = rootView;
    this.banner = banner;
    this.benefitContainer = benefitContainer;
    this.body = body;
    this.closeButton = closeButton;
    this.frequencyText = frequencyText;
    this.oldPrice = oldPrice;
    this.priceOptionContainer = priceOptionContainer;
    this.priceOptionHeader = priceOptionHeader;
    this.priceOptionHeaderTitle = priceOptionHeaderTitle;
    this.promoPrice = promoPrice;
    this.title = title;
  }

  /**
   * The extraText argument is accepted but never stored, and priceOptionHeader is left unassigned.
   * Every final field is still set, as Java requires.
   */
  public V2PremiumPromoViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull TextView frequencyText, @NonNull TextView oldPrice,
      @NonNull TextView priceOptionHeaderTitle, @NonNull TextView promoPrice,
      @NonNull TextView title, @NonNull TextView banner, @NonNull TextView benefitContainer,
      @NonNull TextView priceOptionContainer, @NonNull View closeButton,
      @NonNull TextView extraText) {
    $r8$classId = 1;
    this.rootView = rootView;
    this.body = body;
    this.frequencyText = frequencyText;
    this.oldPrice = oldPrice;
    this.priceOptionHeaderTitle = priceOptionHeaderTitle;
    this.promoPrice = promoPrice;
    this.title = title;
    this.banner = banner;
    this.benefitContainer = benefitContainer;
    this.priceOptionContainer = priceOptionContainer;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers can use its layout
   * API without a cast.
   */
  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static V2PremiumPromoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params from
    // parent without attaching the view. The addView below then attaches it only on request. A
    // true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.v2_premium_promo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each type witness must match its constructor parameter. A child of another class under that
    // id fails the cast with ClassCastException here, and a missing id passes null into a @NonNull
    // field.
    return new V2PremiumPromoViewBinding((ConstraintLayout) root,
        ViewBindings.<ImageView>findChildViewById(root, R.id.banner),
        ViewBindings.<LinearLayout>findChildViewById(root, R.id.benefitContainer),
        ViewBindings.<TextView>findChildViewById(root, R.id.body),
        ViewBindings.<ImageButton>findChildViewById(root, R.id.closeButton),
        ViewBindings.<TextView>findChildViewById(root, R.id.frequencyText),
        ViewBindings.<TextView>findChildViewById(root, R.id.oldPrice),
        ViewBindings.<LinearLayout>findChildViewById(root, R.id.priceOptionContainer),
        ViewBindings.<FrameLayout>findChildViewById(root, R.id.priceOptionHeader),
        ViewBindings.<TextView>findChildViewById(root, R.id.priceOptionHeaderTitle),
        ViewBindings.<TextView>findChildViewById(root, R.id.promoPrice),
        ViewBindings.<TextView>findChildViewById(root, R.id.title));
  }
}
