/*
 * Drives GoPremiumActivity under Robolectric, opened with the daily widget's origin, against a
 * catalogue holding the yearly plan and a promo with an introductory price. The first test checks
 * the shown texts and the struck-through old price. It then checks that tapping the price option
 * leaves premium off and the screen open, that the logged events carry their origin, and that
 * close finishes the activity. The second test delivers a promo purchase and checks that it is
 * acknowledged, a completion toast appears and the screen finishes.
 */
package com.gmail.jorgegilcavazos.ballislife.features.gopremium

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.analytics.GoPremiumOrigin
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.idle
import com.gmail.jorgegilcavazos.ballislife.v2.ui.shownTexts
import com.gmail.jorgegilcavazos.ballislife.v2.ui.waitFor
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GoPremiumTest {
  private val app = RuntimeEnvironment.getApplication()
  private val analytics = FirebaseAnalytics.getInstance(app)

  @Before
  fun catalogue() {
    BillingClient.reset()
    BillingClient.catalogue("""[{"productId": "premium_yearly", "type": "subs", "price": "$9.99"},
        {"productId": "premium_yearly_promo", "type": "subs", "price": "$9.99", "introductoryPrice": "$4.99"}]""")
    // Analytics events are cleared along with the catalogue, so the event list asserted later
    // holds only what this test logs.
    analytics.events.clear()
  }

  /** Opens the premium screen as the daily-games widget does. */
  private fun open(): GoPremiumActivity = Robolectric.buildActivity(GoPremiumActivity::class.java,
      Intent(app, GoPremiumActivity::class.java).putExtra(GoPremiumActivity.KEY_ORIGIN, GoPremiumOrigin.WIDGET_DAILY))
      .setup().get().also { idle(500) }

  /**
   * Asks the app's Dagger component for PremiumService and reads isPremium from it.
   */
  private fun premium() = (SwishApplication._appComponent as DaggerAppComponent).premiumServiceProvider.get().isPremium()

  @Test
  fun pricesComeFromTheCatalogueAndATapToBuyLeavesPremiumOff() {
    val activity = open()
    val texts = shownTexts(activity.window.decorView)
    assertTrue(texts.toString(), texts.containsAll(listOf("100% ad free. Forever.", "More coming soon!",
        "Introductory offer", "$9.99", "$4.99", "per year")))
    val oldPrice = activity.findViewById<TextView>(R.id.oldPrice)
    assertEquals("$9.99", oldPrice.text)
    // paintFlags is a bit set, so the strike-through bit is tested with and rather than with
    // equality.
    assertTrue(oldPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)

    activity.findViewById<View>(R.id.priceOptionContainer).performClick()
    idle(500)
    assertFalse(premium())
    assertFalse(activity.isFinishing)
    // Each event is paired with its go_premium_origin value, which is null where the bundle lacks
    // it or is null, so only go_premium carries widget_daily.
    assertEquals(listOf("go_premium" to "widget_daily", "screen_view" to null, "premium_promo" to null),
        analytics.events.map { it.first to it.second?.getString("go_premium_origin") })

    activity.findViewById<View>(R.id.closeButton).performClick()
    idle(500)
    assertTrue(activity.isFinishing)
  }

  @Test
  fun aPurchaseIsAcknowledgedAndClosesTheScreen() {
    val activity = open()
    val purchase = Purchase("""{"productIds": ["premium_yearly_promo"], "purchaseState": 1, "purchaseToken": "t2"}""", "")
    BillingClient.setPurchase(purchase)
    // waitFor holds the test until the activity is finishing, and only then are the acknowledgment
    // and the toast checked.
    waitFor { activity.isFinishing }
    assertTrue(purchase.isAcknowledged)
    assertEquals("Purchase complete", ShadowToast.getTextOfLatestToast())
  }
}
