/*
 * Builds a PremiumService over RxPlayBilling, the analytics instance and one SharedPreferences
 * file backing both preference stores, then watches isPremiumUpdates. Starting a subscription
 * purchase changes nothing by itself. Premium turns on only after BillingClient.setPurchase
 * delivers a purchase and the main looper runs. At that point the service emits true once and sets
 * the premium user property.
 */
package com.gmail.jorgegilcavazos.ballislife.data.premium

import android.app.Activity
import android.content.Context
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger
import com.gmail.jorgegilcavazos.ballislife.common.PlayBillingItems
import com.gmail.jorgegilcavazos.ballislife.common.RxPlayBilling
import com.gmail.jorgegilcavazos.ballislife.data.local.AppLocalRepository
import com.gmail.jorgegilcavazos.ballislife.util.CrashReporterImpl
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.SchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.UserPrefsImpl
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PremiumServiceTest {

    @Test
    fun premiumStaysOffUntilATestSetsAPurchase() {
        BillingClient.reset()
        BillingClient.catalogue("""[{"productId": "premium_yearly", "type": "subs", "price": "$9.99"}]""")
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("local", Context.MODE_PRIVATE)
        val local = AppLocalRepository(prefs, prefs)
        val billing = RxPlayBilling(app)
        val analytics = FirebaseAnalytics.getInstance(app)
        val service = PremiumService(app, billing, local, UserPrefsImpl(prefs, local), CrashReporterImpl(),
            EventLogger(analytics), SchedulerProvider(), CompositeDisposable())
        // Subscribing before any purchase means assertValues(true) later also proves that nothing,
        // not even false, was emitted earlier.
        val updates = service.isPremiumUpdates.test()

        billing.purchaseSubscription(PlayBillingItems.PREMIUM_YEARLY.sku,
            Robolectric.buildActivity(Activity::class.java).get()).blockingGet()
        // Idling the main looper runs any queued main-thread tasks before premium is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(service.isPremium())

        // The purchase JSON names the premium_yearly product, and delivering it is what turns
        // premium on.
        BillingClient.setPurchase(Purchase(
            """{"productIds": ["premium_yearly"], "purchaseState": 1, "purchaseToken": "t1"}""", ""))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(service.isPremium())
        updates.assertValues(true)
        // The user property reads back as the string "true", not a boolean.
        assertEquals("true", analytics.userProperties["premium"])
    }
}
