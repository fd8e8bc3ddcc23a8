/*
 * Runs once billing is connected: it requests details for the old and promo SKUs on the io
 * scheduler, then passes them to SkuDetailsConsumer on the UI scheduler. The subscription is added
 * to the view model's shared disposables.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.gopremium.promo

import com.gmail.jorgegilcavazos.ballislife.common.PlayBillingItems
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class LoadSkuDetailsAction(
    private val model: PremiumPromoViewModel,
    private val oldItem: PlayBillingItems,
    private val promoItem: PlayBillingItems,
    private val skuType: String
) : Action {
    override fun run() {
        val skus = listOf(oldItem.sku, promoItem.sku)

        model.rxPlayBilling.skuDetails(skus, skuType)
            .subscribeOn(model.schedulerProvider.io())
            .observeOn(model.schedulerProvider.ui())
            .subscribe(
                SkuDetailsConsumer(
                    oldItem,
                    model,
                    promoItem
                ), { e -> Timber.e(e) })
            .addTo(model.disposables)
    }

}
