package com.gmail.jorgegilcavazos.ballislife.v2.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.firestore.FirebaseFirestore
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Lets the main looper run the work posted to it, with delays up to the given time. */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Replaces the Firestore stand-in's documents with today's games, each given as its fields. */
fun todaysGames(vararg games: Map<String, Any>) {
  val firestore = FirebaseFirestore.getInstance()
  firestore.clear()
  val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
  games.forEach { firestore.collection("games").document(it["id"] as String).set(it + ("date" to today)) }
}

/**
 * Starts the LAUNCHER activity as the start command does: Robolectric's base context is marked as an
 * activity's (ContextImpl.CONTEXT_TYPE_ACTIVITY) so that the home banner finds its display.
 */
fun startApp(): SwishActivity {
  ReflectionHelpers.setField(RuntimeEnvironment.getApplication().baseContext, "mContextType", 2)
  return Robolectric.buildActivity(SwishActivity::class.java).setup().get().also { idle(1000) }
}

/** The text of every shown TextView under the view, in layout order. */
fun shownTexts(view: View): List<String> = when {
  !view.isShown -> emptyList()
  view is TextView -> listOf(view.text.toString())
  view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
  else -> emptyList()
}

/** Lets the main looper and the background threads run until the condition holds, at most 5 s. */
fun until(condition: () -> Boolean) {
  val end = System.currentTimeMillis() + 5000
  while (!condition() && System.currentTimeMillis() < end) {
    Thread.sleep(10)
    idle(50)
  }
}

/** The test's own purchase in the billing stand-in: the user owns the yearly subscription. */
fun buyPremium() {
  BillingClient.reset()
  BillingClient.catalogue("""[{"productId": "premium_yearly", "type": "subs", "price": "$9.99"}]""")
  BillingClient.setPurchase(Purchase(
      """{"productIds": ["premium_yearly"], "purchaseState": 1, "purchaseToken": "t1"}""", ""))
}
