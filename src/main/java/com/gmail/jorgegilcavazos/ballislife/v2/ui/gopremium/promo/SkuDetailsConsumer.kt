/*
 * Copies the details returned for the old and promo SKUs into the view model's price LiveData.
 * Because it sets values directly, it must run on the main thread, which LoadSkuDetailsAction
 * arranges through the UI scheduler.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.gopremium.promo

import com.android.billingclient.api.SkuDetails
import com.gmail.jorgegilcavazos.ballislife.common.PlayBillingItems
import io.reactivex.functions.Consumer

class SkuDetailsConsumer(
    private val oldItem: PlayBillingItems,
    private val model: PremiumPromoViewModel,
    private val promoItem: PlayBillingItems
) : Consumer<MutableList<SkuDetails>> {
    override fun accept(skusDetails: MutableList<SkuDetails>) {
        skusDetails.forEach { skuDetail ->
            when (skuDetail.sku) {
                // If both items share one SKU, this branch always matches first and newPrice is
                // never set.
                oldItem.sku -> {
                    model._oldPrice.value = skuDetail.price
                }
                promoItem.sku -> {
                    // Fall back to the regular price when there is no introductory price
                    val introductoryPrice = skuDetail.introductoryPrice
                    model._newPrice.value = if (introductoryPrice.isNullOrBlank()) {
                        skuDetail.price
                    } else {
                        skuDetail.introductoryPrice
                    }
                }
                else -> {
                    // Throwing leaves the loop, so entries after an unexpected SKU are never
                    // applied.
                    throw IllegalArgumentException("Unexpected sku ${skuDetail.sku}")
                }
            }
        }
    }

}
