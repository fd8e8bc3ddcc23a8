/*
 * Loads a three-product catalogue into the static BillingClient, connects an RxPlayBilling and
 * requests details for the yearly and promo subscriptions. The details come back in the order
 * asked, each with its catalogue price, and the promo keeps its introductory price. The in-app
 * lifetime product is not returned.
 */
package com.gmail.jorgegilcavazos.ballislife.common

import com.android.billingclient.api.BillingClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RxPlayBillingTest {

    @Test
    fun promoDetailsComeBackForTheIdsAskedWithTheCataloguePrices() {
        // reset clears whatever catalogue an earlier test loaded into the shared static state.
        BillingClient.reset()
        BillingClient.catalogue("""[
            {"productId": "premium_yearly", "type": "subs", "price": "$9.99"},
            {"productId": "premium_yearly_promo", "type": "subs", "price": "$9.99", "introductoryPrice": "$4.99"},
            {"productId": "premium_lifetime", "type": "inapp", "price": "$19.99"}]""")
        val billing = RxPlayBilling(RuntimeEnvironment.getApplication())
        billing.initialize()
        billing.startConnection().blockingAwait()

        val skus = listOf(PlayBillingItems.PREMIUM_YEARLY.sku, PlayBillingItems.PREMIUM_YEARLY_PROMO.sku)
        val details = billing.skuDetails(skus, BillingClient.SkuType.SUBS).blockingGet()

        assertEquals(skus, details.map { it.sku })
        assertEquals(listOf("$9.99", "$9.99"), details.map { it.price })
        assertEquals("$4.99", details[1].introductoryPrice)
    }
}
