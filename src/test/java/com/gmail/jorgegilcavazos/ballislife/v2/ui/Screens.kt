/*
 * Gives the UI tests shared steps for seeding data, starting the app, driving the main looper and
 * reading or tapping what is on screen. Most screen helpers rest on two pieces: shownTexts, which
 * walks the view tree, and idle/waitFor, which run posted work. openGame, for example, waits for a
 * row's text, taps it, idles, then fetches the detail fragment by its tag. Tests call todaysGames,
 * redditServer and buyPremium before startApp so the first screens are built from that data.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.FirebaseFirestore
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import net.zenvora.jraw.oauth.AccountHelper
import net.zenvora.jraw.server.RedditServer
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
  // The date field is today's local date in yyyyMMdd form, the same pattern GamesTest uses for
  // tomorrow, so every game given here lands on the Today page.
  val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
  // Each map must hold a String "id", which becomes the document id; a missing or non-String id
  // fails the cast. Adding the pair overrides any "date" the caller put in the map.
  games.forEach { firestore.collection("games").document(it["id"] as String).set(it + ("date" to today)) }
}

/**
 * Starts the LAUNCHER activity as the start command does: Robolectric's base context is marked as an
 * activity's (ContextImpl.CONTEXT_TYPE_ACTIVITY) so that the home banner finds its display.
 */
fun startApp(): SwishActivity {
  ReflectionHelpers.setField(RuntimeEnvironment.getApplication().baseContext, "mContextType", 2)
  // setup() takes the activity through create, start and resume and makes it visible. Idling 1000
  // ms then lets launch work posted with delays of up to a second run before the test reads the
  // screen.
  return Robolectric.buildActivity(SwishActivity::class.java).setup().get().also { idle(1000) }
}

/** The text of every shown TextView under the view, in layout order. */
fun shownTexts(view: View): List<String> = when {
  // Hidden subtrees are skipped whole. isShown is also false when an ancestor is hidden or when
  // the view is not attached to a window.
  !view.isShown -> emptyList()
  // EditTexts and Buttons are TextViews too, so their text is listed. An empty TextView gives "",
  // which is why some expected rows in the tests contain empty strings.
  view is TextView -> listOf(view.text.toString())
  view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
  else -> emptyList()
}

/** Taps the games page row that shows the text and returns the game detail screen it opens. */
fun openGame(activity: SwishActivity, rowText: String): Fragment {
  // The games list fills in only after the read returns, so the row is awaited first; tapping too
  // early would make tap's first() throw.
  waitFor { rowText in shownTexts(activity.window.decorView) }
  tap(activity.window.decorView, rowText)
  idle(500)
  // The !! turns a tap that opened no detail screen into a NullPointerException here.
  return activity.supportFragmentManager.findFragmentByTag("GAME_DETAIL_FRAGMENT_TAG")!!
}

/** Clicks the first view under root that shows the text, or the nearest of its parents that takes clicks. */
fun tap(root: View, text: String) {
  // findViewsWithText matches a case-insensitive substring, so the first match in traversal order
  // wins. No match makes first() throw NoSuchElementException.
  var view: View = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()
  // The matched label usually has no listener, so the loop climbs to the row or button that does.
  // If no ancestor has one, the root's parent is not a View and the cast throws.
  while (!view.hasOnClickListeners()) view = view.parent as View
  view.performClick()
}

/** Lets the main looper and the background work run until the condition holds (at most 10 s). */
fun waitFor(condition: () -> Boolean) {
  val end = System.currentTimeMillis() + 10_000
  // The condition is checked before any idling, so a condition that already holds returns at once.
  while (!condition()) {
    // The limit is wall-clock time; when it passes, check throws IllegalStateException with "Timed
    // out".
    check(System.currentTimeMillis() < end) { "Timed out" }
    // Each round advances the main looper by 50 ms of scheduled time and then sleeps 20 ms of real
    // time, so work on background threads can finish and post its results back.
    idle(50)
    Thread.sleep(20)
  }
}

/**
 * Puts a new Reddit stand-in holding only the given data where the app finds it; a given user is the
 * account stored by an earlier sign-in.
 */
fun redditServer(json: String, user: String? = null): RedditServer {
  val server = RedditServer().apply { load(json) }
  SwishApplication.accountHelper = AccountHelper(server)
  // The username is saved through the repository that the app's Dagger component provides, so the
  // app reads the same store. With a null user nothing is saved.
  user?.let { (SwishApplication.appComponent as DaggerAppComponent).appLocalRepositoryProvider.get().saveUsername(it) }
  return server
}

/** Starts the app and opens its Discuss page. */
fun startOnDiscuss(): SwishActivity = startApp().also {
  // Setting selectedItemId runs the navigation's item listener, as a tap on the Discuss item
  // would.
  it.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.nav_discuss
  idle(100)
}

/** The shown row of the list that holds the text. */
fun row(list: RecyclerView, text: String): View =
  (0 until list.childCount).map(list::getChildAt).first { text in shownTexts(it) }

/** Ends a pull on the swipe-refresh layout, as the user's swipe does. */
fun pullToRefresh(layout: View) =
  ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(layout, "mListener").onRefresh()

/** The test's own purchase in the billing stand-in: the user owns the yearly subscription. */
fun buyPremium() {
  // The client is reset first, then given a one-product catalogue, then given the owned purchase.
  // GameDetailTest calls ownPremium alone to turn premium on after the app has started.
  BillingClient.reset()
  BillingClient.catalogue("""[{"productId": "premium_yearly", "type": "subs", "price": "$9.99"}]""")
  ownPremium()
}

/** The test's own purchase of the yearly subscription, given to the billing client already running. */
fun ownPremium() = BillingClient.setPurchase(Purchase(
    """{"productIds": ["premium_yearly"], "purchaseState": 1, "purchaseToken": "t1"}""", ""))
