/*
 * Builds the premium promo screen for the PremiumPromoView contract. It inflates a bound layout
 * and adds one inflated row per hard-coded benefit string to the benefit container. Setters then
 * fill the price texts, and each click hook wraps the caller's lambda in a view click handler.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.gopremium.promo

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2PremiumPromoViewBinding

class PremiumPromoAndroidView(
  val inflater: LayoutInflater,
  container: ViewGroup?,
) : PremiumPromoView {

  /**
   * With attachToParent false, the container only informs layout params, so the caller must attach
   * getRootView itself.
   */
  val bindings = V2PremiumPromoViewBinding.inflate(inflater, container, false)

  init {
    // Rows are appended in list order, so this order is the on-screen order.
    listOf(
      "100% ad free. Forever.",
      "Stream live game threads",
      "Home screen widget",
      "Picture-in-Picture mode",
      "Add a delay to game threads to avoid spoilers",
      "Save your favorite highlights",
      "Advanced stats",
      "Sort highlights by popularity",
      "Hide scores (No spoilers)",
      "Subscribe to triple-double, quadruple-double, and 5x5 alerts",
      "More coming soon!"
    )
      .forEach { benefit ->
        val benefitItem =
          inflater.inflate(R.layout.v2_premium_benefit_item, null, false).apply {
            findViewById<TextView>(R.id.benefit_text).text = benefit
          }
        (bindings.benefitContainer as ViewGroup).addView(benefitItem)
      }
  }

  override fun getRootView(): View = bindings.root

  override fun setOnCloseClickListener(listener: () -> Unit) {
    bindings.closeButton.setOnClickListener { listener() }
  }

  override fun setOnPurchaseClickListener(listener: () -> Unit) {
    // The whole price option container is the purchase tap target.
    bindings.priceOptionContainer.setOnClickListener { listener() }
  }

  override fun setPromoText(promoText: String) {
    bindings.priceOptionHeaderTitle.text = promoText
  }

  override fun setNewPrice(price: String) {
    bindings.promoPrice.text = price
  }

  override fun setOldPrice(oldPrice: String) {
    bindings.oldPrice.text = oldPrice
    // OR-ing keeps the existing paint flags and adds strikethrough, so repeated calls leave the
    // same result.
    bindings.oldPrice.paintFlags = bindings.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
  }

  override fun setFrequencyText(frequencyText: String) {
    bindings.frequencyText.text = frequencyText
  }
}
