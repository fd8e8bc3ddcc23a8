/*
 * Shows a premium upgrade promotion and starts a Play Billing purchase of the promo SKU. onCreate
 * injects dependencies, reads the two billing items, the SKU type and two display strings from the
 * arguments, and initializes the view model with them. onCreateView builds the view. onViewCreated
 * fills in the text, wires the close and purchase buttons, and binds the view model's price
 * LiveData and its Rx event streams to the view. Every Rx subscription goes into one injected
 * CompositeDisposable, which is cleared when the view is destroyed.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.gopremium.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.android.billingclient.api.BillingClient
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishEvent
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishScreen
import com.gmail.jorgegilcavazos.ballislife.common.PlayBillingItems
import com.gmail.jorgegilcavazos.ballislife.common.RxPlayBilling
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

import timber.log.Timber

class PremiumPromoFragment : Fragment() {

    /**
     * The view model is built lazily through vmFactory, so vmFactory must be injected before vm is
     * first read; onCreate injects before calling vm.initialize.
     */
    val vm: PremiumPromoViewModel by viewModels { vmFactory }
    @Inject lateinit var vmFactory: ViewModelProvider.Factory

    @Inject lateinit var rxPlayBilling: RxPlayBilling
    @Inject lateinit var eventLogger: EventLogger
    @Inject lateinit var schedulerProvider: BaseSchedulerProvider
    @Inject lateinit var disposables: CompositeDisposable

    /**
     * These lateinit fields are set from the arguments in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var oldItem: PlayBillingItems
    lateinit var promoItem: PlayBillingItems
    lateinit var skuType: String
    lateinit var promoText: String
    lateinit var frequencyText: String

    /**
     * Assigned in onCreateView, which runs before onViewCreated uses it.
     */
    lateinit var promoView: PremiumPromoView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any injected field or vm is touched; the
        // !! throws if the app component has not been set.
        SwishApplication._appComponent!!
            .inject(this)
        super.onCreate(savedInstanceState)
        // requireArguments throws if no bundle was supplied, and each as cast throws if its key is
        // missing or holds another type.
        requireArguments().apply {
            oldItem = getSerializable(KEY_OLD_ITEM) as PlayBillingItems
            promoItem = getSerializable(KEY_PROMO_ITEM) as PlayBillingItems
            skuType = getString(KEY_SKU_TYPE) as String
            promoText = getString(KEY_PROMO_TEXT) as String
            frequencyText = getString(KEY_FREQUENCY_TEXT) as String
        }
        // This passes the SKU type and both items to the view model.
        vm.initialize(oldItem, promoItem, skuType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        promoView = PremiumPromoAndroidView(inflater, container)
        return promoView.getRootView()
    }

    override fun onResume() {
        super.onResume()
        eventLogger.logScreen(SwishScreen.PREMIUM_PROMO)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        promoView.apply {
            setPromoText(promoText)
            setFrequencyText(frequencyText)
            // Closing pops the activity's back stack, the same action the closeScreen event takes
            // below.
            setOnCloseClickListener {
                requireActivity().supportFragmentManager.popBackStack()
            }
            setOnPurchaseClickListener {
                eventLogger.logEvent(SwishEvent.PREMIUM_PROMO, null)
                // SUBS SKUs go through the subscription flow; any other SKU type is bought as a
                // one-time item.
                if (skuType == BillingClient.SkuType.SUBS) {
                    rxPlayBilling.purchaseSubscription(
                        promoItem.sku, requireActivity())
                        .toObservable()
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                            { Timber.i("Subscription purchase started successfully") },
                            { throw RuntimeException("Subscription purchase failed for " +
                                "skuId: ${promoItem.sku}") })
                        .addTo(disposables)
                } else {
                    rxPlayBilling.purchaseItem(
                        promoItem.sku, requireActivity())
                        .toObservable()
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                            { Timber.i("Item purchase started successfully") },
                            { throw RuntimeException("Item purchase failed for " +
                                "skuId: ${promoItem.sku}") })
                        .addTo(disposables)
                }
            }
        }

        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so a recreated view does not get duplicate callbacks.
        vm.oldPrice
            .observe(viewLifecycleOwner, Observer { promoView.setOldPrice(it) })
        vm.newPrice
            .observe(viewLifecycleOwner, Observer { promoView.setNewPrice(it) })

        // Each event stream is delivered on the UI scheduler because Toasts and fragment
        // transactions must run on the main thread.
        disposables += vm.showServiceUnavailable
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe {
                Toast.makeText(
                    requireActivity(),
                    R.string.v2_premium_promo_service_unavailable,
                    Toast.LENGTH_SHORT)
                    .show()
            }

        disposables += vm.showPremiumActivated
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe {
                Toast.makeText(requireActivity(), R.string.purchase_complete, Toast.LENGTH_SHORT)
                    .show()
            }

        disposables += vm.closeScreen
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe {
                requireActivity().supportFragmentManager.popBackStack()
            }
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but keeps the container usable, so a
        // recreated view can add new ones; dispose() would make later additions be disposed at
        // once.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * The caller must put all five keys in the arguments, because onCreate reads and casts each
     * one.
     */
    companion object {
        const val KEY_OLD_ITEM = "KEY_OLD_ITEM"
        const val KEY_PROMO_ITEM = "KEY_PROMO_ITEM"
        const val KEY_SKU_TYPE = "KEY_SKU_TYPE"
        const val KEY_PROMO_TEXT = "KEY_PROMO_TEXT"
        const val KEY_FREQUENCY_TEXT = "KEY_FREQUENCY_TEXT"
    }
}
