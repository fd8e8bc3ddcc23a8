/*
 * Backs the premium promo screen by exposing the old and promo prices as LiveData and one-shot
 * screen events as relays, all driven by the billing wrapper. Construction starts a connection
 * and, once it is up, listens for purchase updates and acknowledges new purchases. initialize is
 * then called with the two items, and it loads their prices through LoadSkuDetailsAction and
 * SkuDetailsConsumer. Every subscription goes into the shared CompositeDisposable, which
 * LoadSkuDetailsAction also adds to.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.gopremium.promo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger
import com.gmail.jorgegilcavazos.ballislife.common.PlayBillingItems
import com.gmail.jorgegilcavazos.ballislife.common.RxPlayBilling
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.UserPrefs
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

class PremiumPromoViewModel(
    val rxPlayBilling: RxPlayBilling,
    val userPrefs: UserPrefs,
    eventLogger: EventLogger,
    val schedulerProvider: BaseSchedulerProvider,
    val disposables: CompositeDisposable
) : ViewModel() {

    /**
     * Public because SkuDetailsConsumer writes it directly; views observe oldPrice instead.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val _oldPrice = MutableLiveData<String>()
    /**
     * Read-only view of _oldPrice, holding the price string taken from the SKU details.
     */
    val oldPrice = _oldPrice as LiveData<String>

    @Suppress("MemberVisibilityCanBePrivate")
    val _newPrice = MutableLiveData<String>()
    val newPrice = _newPrice as LiveData<String>

    /**
     * A PublishRelay emits only to current subscribers, so an event fired while no view is
     * subscribed is lost.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val _closeScreen = PublishRelay.create<Unit>()
    val closeScreen = _closeScreen as Observable<Unit>

    @Suppress("MemberVisibilityCanBePrivate")
    val _showPremiumActivated = PublishRelay.create<Unit>()
    val showPremiumActivated = _showPremiumActivated as Observable<Unit>

    @Suppress("MemberVisibilityCanBePrivate")
    val _showServiceUnavailable = PublishRelay.create<Unit>()
    val showServiceUnavailable = _showServiceUnavailable as Observable<Unit>

    init {
        rxPlayBilling.initialize()

        disposables += rxPlayBilling.startConnection()
            .subscribeOn(schedulerProvider.ui())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // Purchase updates are subscribed only after the connection succeeds; a connection
                // error instead fires showServiceUnavailable.
                rxPlayBilling.purchaseUpdates()
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ result ->
                        if (result.responseCode == BillingClient.BillingResponseCode.OK &&
                            result.purchases != null) {

                            result.purchases.forEach { purchase: Purchase ->
                                Timber.i("Purchase update received for skuIds: %s",
                                    purchase.skus.joinToString(", "))

                                // Only purchased, unacknowledged purchases lead to any event;
                                // pending purchases and ones already acknowledged are skipped
                                // silently.
                                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                    if (!purchase.isAcknowledged) {
                                        // Acknowledgement runs on the io scheduler and reports on
                                        // the UI scheduler. Whether it returns OK, returns another
                                        // code or errors, the user is shown premium as activated
                                        // and the screen closes; only the log line differs.
                                        disposables += rxPlayBilling.acknowledgePurchase(
                                            purchase.purchaseToken)
                                            .subscribeOn(schedulerProvider.io())
                                            .observeOn(schedulerProvider.ui())
                                            .subscribe({ ackResult ->
                                                if (ackResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                                    Timber.i("Purchased acknowledged")
                                                    _showPremiumActivated.accept(Unit)
                                                    _closeScreen.accept(Unit)
                                                } else {
                                                    Timber.w(
                                                        "Purchased acknowledgement failed with code=${ackResult.responseCode}")
                                                    _showPremiumActivated.accept(Unit)
                                                    _closeScreen.accept(Unit)
                                                }
                                            },
                                                { t ->
                                                    Timber.w("Purchased acknowledged failed")
                                                    _showPremiumActivated.accept(Unit)
                                                    _closeScreen.accept(Unit)
                                                }
                                            )
                                    }
                                }
                            }
                        } else {
                            // A non-OK code, or OK with a null purchase list, is only logged and
                            // fires no event.
                            Timber.i("Purchase update received with code: %d", result.responseCode)
                        }
                    })
                    .addTo(disposables)
            }, { t ->
                _showServiceUnavailable.accept(Unit)
            })
    }

    /** Loads the prices of the old and the promo product once billing is connected. */
    fun initialize(oldItem: PlayBillingItems, promoItem: PlayBillingItems, skuType: String) {
        // Loads prices over its own startConnection subscription; if connecting fails,
        // showServiceUnavailable fires and neither price is set.
        disposables += rxPlayBilling.startConnection()
            .subscribe(LoadSkuDetailsAction(this, oldItem, promoItem, skuType), { _showServiceUnavailable.accept(Unit) })
    }
}
