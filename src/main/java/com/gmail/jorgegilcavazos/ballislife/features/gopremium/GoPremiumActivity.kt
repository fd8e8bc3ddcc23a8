/*
 * Opens the yearly premium promo in its own screen. On first creation, if an origin was passed, it
 * logs a GO_PREMIUM event with that origin through the event logger from the application
 * component. It then puts a PremiumPromoFragment into the content area, with the promo values as
 * arguments. A back stack listener, added on every creation, ends the activity once that
 * fragment's entry is gone. On recreation both the log and the fragment step are skipped, since
 * the fragment manager restores the fragment itself.
 */
package com.gmail.jorgegilcavazos.ballislife.features.gopremium

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.android.billingclient.api.BillingClient
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.analytics.GoPremiumOrigin
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishEvent
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishEventParam
import com.gmail.jorgegilcavazos.ballislife.common.PlayBillingItems
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.deeplinks.DeepLinkResolver
import com.gmail.jorgegilcavazos.ballislife.v2.ui.gopremium.promo.PremiumPromoFragment

/**
 * The premium screen: shows the promo of the yearly subscription. An origin given in KEY_ORIGIN
 * (the widgets') is logged as the way in.
 */
class GoPremiumActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null through the nullable cast; an extra of another type throws
        // ClassCastException.
        val origin = intent.getSerializableExtra(KEY_ORIGIN) as GoPremiumOrigin?
        if (savedInstanceState == null && origin != null) {
            // The !! throws if the component has not been set, and the cast throws if it is not a
            // DaggerAppComponent.
            val component = SwishApplication._appComponent!! as DaggerAppComponent
            component.eventLoggerProvider.get().logEvent(
                SwishEvent.GO_PREMIUM,
                bundleOf(SwishEventParam.GO_PREMIUM_ORIGIN.key to origin.originName)
            )
        }
        // The promo closes by popping the back stack, so it goes on the stack and the activity
        // finishes when the stack is empty again.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                finish()
            }
        }
        if (savedInstanceState == null) {
            // The destination only gathers the five values that become the fragment's arguments
            // below.
            val promo = DeepLinkResolver.Destination.Promo(
                PlayBillingItems.PREMIUM_YEARLY,
                PlayBillingItems.PREMIUM_YEARLY_PROMO,
                BillingClient.SkuType.SUBS,
                getString(R.string.v2_premium_promo_text),
                getString(R.string.v2_premium_promo_frequency)
            )
            // Replacing into android.R.id.content needs no layout of the activity's own.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PremiumPromoFragment().apply {
                    arguments = bundleOf(
                        PremiumPromoFragment.KEY_OLD_ITEM to promo.oldItem,
                        PremiumPromoFragment.KEY_PROMO_ITEM to promo.promoItem,
                        PremiumPromoFragment.KEY_SKU_TYPE to promo.skuType,
                        PremiumPromoFragment.KEY_PROMO_TEXT to promo.promoText,
                        PremiumPromoFragment.KEY_FREQUENCY_TEXT to promo.frequencyText
                    )
                })
                .addToBackStack(null)
                .commit()
        }
    }

    companion object {
        const val KEY_ORIGIN = "KEY_ORIGIN"
    }
}
