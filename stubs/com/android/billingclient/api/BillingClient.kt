// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing 4.x), which is
// not served here. It connects at once and answers product details from a catalogue: a JSON array of
// SkuDetails objects, read from the file named by the system property "billing.catalogue" or given by
// a test's call to catalogue(json). A purchase flow is never paid (USER_CANCELED); only a test's own
// call to setPurchase makes a purchase exist.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import org.json.JSONArray
import java.io.File

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        /**
         * Builds even when no listener was set or enablePendingPurchases was not called, where the
         * library's build throws IllegalArgumentException.
         */
        fun build() = BillingClient(listener)
    }

    private var ready = false

    fun isReady() = ready

    fun startConnection(listener: BillingClientStateListener) {
        ready = true
        clients += this
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        ready = false
        clients -= this
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        // This calls back before returning, and gives DEVELOPER_ERROR with null when not
        // connected; the library answers later, and with SERVICE_DISCONNECTED when not ready.
        if (!ready) return listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.DEVELOPER_ERROR), null)
        val found = catalogue().filter { it.type == params.type && it.sku in params.skusList }
        listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), found)
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!ready) return BillingResult(BillingResponseCode.DEVELOPER_ERROR)
        if (catalogue().none { it.sku == params.skuDetails.sku }) return BillingResult(BillingResponseCode.ITEM_UNAVAILABLE)
        // The flow is shown, but nothing here takes a payment: it ends unpaid.
        listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
        // The listener has already heard USER_CANCELED before this OK returns; the library returns
        // first and reports the outcome only once the user leaves the purchase screen.
        return BillingResult(BillingResponseCode.OK)
    }

    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        // This answers even when not connected, and drops purchases whose product is absent from
        // the catalogue; the library needs a connection and lists what the account owns of that
        // type.
        val owned = purchases.filter { p -> catalogue().any { it.type == skuType && it.sku in p.skus } }
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), owned)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = purchases.find { it.purchaseToken == params.purchaseToken }
            ?: return listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.ITEM_UNAVAILABLE))
        purchase.isAcknowledged = true
        listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK))
    }

    companion object {
        private val clients = mutableListOf<BillingClient>()
        private val purchases = mutableListOf<Purchase>()
        private var catalogue: List<SkuDetails>? = null

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** A test's call: the products the store offers, as a JSON array of SkuDetails objects. */
        @JvmStatic
        fun catalogue(json: String) {
            val array = JSONArray(json)
            catalogue = (0 until array.length()).map { SkuDetails(array.getJSONObject(it).toString()) }
        }

        private fun catalogue(): List<SkuDetails> {
            if (catalogue == null) {
                val file = System.getProperty("billing.catalogue")
                catalogue(if (file == null) "[]" else File(file).readText())
            }
            return catalogue!!
        }

        /** A test's call only: the user now owns this purchase, and connected clients are told. */
        @JvmStatic
        fun setPurchase(purchase: Purchase) {
            purchases += purchase
            clients.toList().forEach {
                it.listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase))
            }
        }

        /** A test's call: forgets the purchases and the clients of an earlier test. */
        @JvmStatic
        fun reset() {
            clients.clear()
            purchases.clear()
            catalogue = null
        }
    }
}

class BillingResult internal constructor(val responseCode: Int)

fun interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected() {}
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

class SkuDetailsParams private constructor(val skusList: List<String>, val type: String) {
    class Builder internal constructor() {
        private var skus = listOf<String>()
        private var type = BillingClient.SkuType.INAPP
        fun setSkusList(skus: List<String>) = apply { this.skus = skus }
        fun setType(type: String) = apply { this.type = type }
        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails) {
    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null
        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }
        fun build() = BillingFlowParams(skuDetails!!)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token: String? = null
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = AcknowledgePurchaseParams(token!!)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}
