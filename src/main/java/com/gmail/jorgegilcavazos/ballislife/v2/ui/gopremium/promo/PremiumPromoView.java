/*
 * Contract for a promo view with four String setters for prices, frequency and promo text, plus
 * no-argument purchase and close callbacks.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.gopremium.promo;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PremiumPromoView extends MVXView {
    void setOldPrice(String oldPrice);

    void setNewPrice(String newPrice);

    void setFrequencyText(String frequencyText);

    void setPromoText(String promoText);

    void setOnPurchaseClickListener(Function0<Unit> listener);

    void setOnCloseClickListener(Function0<Unit> listener);
}
