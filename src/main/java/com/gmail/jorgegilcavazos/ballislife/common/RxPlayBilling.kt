/*
 * Wraps the callback-based BillingClient in RxJava types. initialize() builds the client, and its
 * purchase listener feeds a relay that purchaseUpdates() exposes. startConnection() must complete
 * before the query, purchase and acknowledge calls, which reach the client only when subscribed. A
 * non-OK response code becomes an IllegalStateException error, except in acknowledgePurchase.
 */
package com.gmail.jorgegilcavazos.ballislife.common

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Play Billing as Rx streams, one client for the app. initialize() must come before any other call.
 */
class RxPlayBilling(private val context: Context) {

    /**
     * PublishRelay never terminates and replays nothing, so a subscriber sees only updates that
     * arrive after it subscribes.
     */
    private val purchaseUpdates = PublishRelay.create<PurchaseUpdate>()

    private lateinit var billingClient: BillingClient

    fun initialize() {
        // Repeat calls return early, so the listener and client are built once per instance; any
        // other method called before this throws, because billingClient is lateinit.
        if (::billingClient.isInitialized) return
        billingClient = BillingClient.newBuilder(context)
            .setListener { result, purchases ->
                purchaseUpdates.accept(PurchaseUpdate(result.responseCode, purchases))
            }
            .enablePendingPurchases()
            .build()
    }

    fun startConnection(): Completable = Completable.create { emitter ->
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    emitter.onComplete()
                } else {
                    // tryOnError drops the error if the Completable has already ended, e.g. on a
                    // disconnect after setup succeeded, instead of passing it to the global RxJava
                    // error handler.
                    emitter.tryOnError(failure(billingResult))
                }
            }

            override fun onBillingServiceDisconnected() {
                emitter.tryOnError(IllegalStateException("Billing service disconnected"))
            }
        })
    }

    /**
     * Returns the relay typed as an Observable, so callers cannot push updates into it.
     */
    fun purchaseUpdates(): Observable<PurchaseUpdate> = purchaseUpdates

    fun skuDetails(skus: List<String>, skuType: String): Single<MutableList<SkuDetails>> =
        Single.create { emitter ->
            val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build()
            // A null details list becomes an empty mutable list.
            billingClient.querySkuDetailsAsync(params) { result, details ->
                if (result.responseCode == BillingResponseCode.OK) {
                    emitter.onSuccess(details.orEmpty().toMutableList())
                } else {
                    emitter.tryOnError(failure(result))
                }
            }
        }

    fun queryPurchases(skuType: String): Single<List<Purchase>> = Single.create { emitter ->
        billingClient.queryPurchasesAsync(skuType) { result, purchases ->
            if (result.responseCode == BillingResponseCode.OK) {
                emitter.onSuccess(purchases)
            } else {
                emitter.tryOnError(failure(result))
            }
        }
    }

    fun purchaseItem(sku: String, activity: Activity) =
        purchase(sku, BillingClient.SkuType.INAPP, activity)

    fun purchaseSubscription(sku: String, activity: Activity) =
        purchase(sku, BillingClient.SkuType.SUBS, activity)

    /** Starts the store's purchase flow; its outcome comes through purchaseUpdates(). */
    private fun purchase(sku: String, skuType: String, activity: Activity): Single<BillingResult> =
        skuDetails(listOf(sku), skuType).map { details ->
            val params = BillingFlowParams.newBuilder().setSkuDetails(details.first()).build()
            // Runs only if details.first() found an entry; an empty list throws, and map turns
            // that into an error. An OK result means only that the flow launched.
            val result = billingClient.launchBillingFlow(activity, params)
            if (result.responseCode != BillingResponseCode.OK) throw failure(result)
            result
        }

    fun acknowledgePurchase(purchaseToken: String): Single<BillingResult> =
        Single.create { emitter ->
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
            // Always emits the BillingResult, OK or not, so subscribers must check its
            // responseCode themselves.
            billingClient.acknowledgePurchase(params) { emitter.onSuccess(it) }
        }

    private fun failure(result: BillingResult) =
        IllegalStateException("Billing failed with code=${result.responseCode}")
}
