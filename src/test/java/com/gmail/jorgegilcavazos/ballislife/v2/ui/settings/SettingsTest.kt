/*
 * Exercises the settings page through the running app. openSettings starts the app and selects the
 * settings tab, and tap clicks a view and idles. Each test checks both the screen and what lies
 * behind it: stored preferences, messaging topics, analytics events or started activities.
 * Preferences are read through providers on the app's Dagger component.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.android.billingclient.api.BillingClient
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.features.gopremium.GoPremiumActivity
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.SwishActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.idle
import com.gmail.jorgegilcavazos.ballislife.v2.ui.login.NewUserActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.ProfileFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.redditServer
import com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.dialog.alert.TeamAlertSelectionBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.dialog.favorite.FavoriteTeamSelectionBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.dialog.font.FontSelectionBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.shownTexts
import com.gmail.jorgegilcavazos.ballislife.v2.ui.startApp
import com.gmail.jorgegilcavazos.ballislife.v2.ui.tap
import com.gmail.jorgegilcavazos.ballislife.v2.ui.todaysGames
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
  /**
   * A getter, so the component is read from the application on every access rather than once when
   * the test object is built.
   */
  private val component get() = SwishApplication._appComponent as DaggerAppComponent
  private val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
  private lateinit var activity: SwishActivity

  /**
   * Runs before each test. It calls todaysGames with no games and clears billing state, recorded
   * analytics events and subscribed topics, so earlier actions are not counted.
   */
  @Before
  fun noData() {
    todaysGames()
    BillingClient.reset()
    analytics.events.clear()
    FirebaseMessaging.getInstance().subscribedTopics.clear()
  }

  private fun openSettings() {
    activity = startApp()
    activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.nav_settings
    // Idles after selecting the tab so the settings page is in place before views are looked up.
    idle(500)
  }

  private fun tap(id: Int) {
    activity.findViewById<View>(id).performClick()
    idle(500)
  }

  /**
   * Finds the one shown dialog fragment of type T; single() fails if none or several are open.
   */
  private inline fun <reified T : DialogFragment> sheet(): View =
      activity.supportFragmentManager.fragments.filterIsInstance<T>().single().requireView()

  /** The row of the alert sheet's list that shows this team. */
  private fun View.row(text: String): View =
      ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first().parent as View

  @Test
  fun generalSwitchesFontSizeAndFavouriteTeamAreStored() {
    openSettings()
    tap(R.id.openBoxByDefaultSwitch)
    tap(R.id.inAppPlayerYTSwitch)
    val general = component.generalPrefsImplProvider.get()
    // Both switches start on, so one tap each leaves them off.
    assertEquals(listOf(false, false), listOf(general.openBoxScoreByDefault, general.inAppYoutubePlayerEnabled))

    tap(R.id.fontSizeContainer)
    sheet<FontSelectionBottomSheetDialogFragment>().findViewById<View>(R.id.font_large).performClick()
    idle(500)
    // Choosing the large font stores 17 as the font size.
    assertEquals(17, general.fontSize)

    tap(R.id.favTeamContainer)
    // This two-argument tap is the imported one, taking a view and a text, not the id-based
    // overload above.
    tap(sheet<FavoriteTeamSelectionBottomSheetDialogFragment>(), "Boston Celtics")
    idle(500)
    assertEquals("BOS", general.favoriteTeam)
    assertEquals("Boston Celtics", activity.findViewById<TextView>(R.id.favTeamBody).text)
    // Picking a team closes the sheet, so no dialog fragment remains.
    assertTrue(activity.supportFragmentManager.fragments.none { it is DialogFragment })
  }

  @Test
  fun alertsSwitchAndTeamAlertSheetReachTheTopics() {
    openSettings()
    val alerts = component.notificationPrefsImplProvider.get()
    // The starting value is not assumed; the switch only has to flip it.
    val enabled = alerts.alertsEnabled
    tap(R.id.enableAlertsSwitch)
    assertEquals(!enabled, alerts.alertsEnabled)
    tap(R.id.closeGameAlert)
    val sheet = sheet<TeamAlertSelectionBottomSheetDialogFragment>()
    assertEquals("Close game alerts", shownTexts(sheet).first())
    // The row is found again on each call, since the list may rebind it after a click.
    fun heat() = sheet.row("Miami Heat").findViewById<CheckBox>(R.id.checkbox)
    heat().performClick()
    idle(500)
    assertEquals(setOf("MIA"), alerts.closeGameAlertTeams)
    // Checking Miami stores MIA and subscribes the "CGA-Miami" topic; unchecking it unsubscribes
    // the topic.
    assertTrue("CGA-Miami" in FirebaseMessaging.getInstance().subscribedTopics)
    heat().performClick()
    idle(500)
    assertFalse("CGA-Miami" in FirebaseMessaging.getInstance().subscribedTopics)
  }

  @Test
  fun premiumAlertGoesBackOffAndTheBasicAccountOpensThePremiumScreen() {
    openSettings()
    // With a basic account the premium switch turns itself back off. It stores nothing, opens the
    // premium screen and subscribes no topic.
    tap(R.id.monsterStatsAlertsSwitch)
    assertFalse(activity.findViewById<android.widget.CompoundButton>(R.id.monsterStatsAlertsSwitch).isChecked)
    assertFalse(component.notificationPrefsImplProvider.get().monsterStatLinesEnabled)
    assertEquals(GoPremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    assertTrue(FirebaseMessaging.getInstance().subscribedTopics.isEmpty())

    assertEquals("Basic", activity.findViewById<TextView>(R.id.accountTypeText).text)
    tap(R.id.accountTypeContainer)
    assertEquals(GoPremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    // Each route to the premium screen logs a go_premium event with its origin, in the order the
    // taps happened.
    assertEquals(listOf("monster_stat_lines", "settings"),
        analytics.events.filter { it.first == "go_premium" }.map { it.second!!.getString("go_premium_origin") })
  }

  @Test
  fun loggedInUserIsShownOpensTheProfileAndCanBeRemoved() {
    redditServer("""{"users": ["alice"]}""")
    openSettings()
    tap(R.id.loginButton)
    val login = shadowOf(activity).nextStartedActivity
    assertEquals(NewUserActivity::class.java.name, login.component!!.className)
    // The login screen itself is not driven. The user is logged in through the auth handler, and
    // RESULT_OK is delivered as that screen's result.
    component.redditAuthHandlerProvider.get().logIn("alice").blockingAwait()
    shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null)
    idle(500)
    // The initial is the first letter of the user name, in lower case as given.
    assertEquals(listOf("a", "alice"), listOf(R.id.userNameInitial, R.id.userNameText).map { activity.findViewById<TextView>(it).text.toString() })
    assertFalse(activity.findViewById<View>(R.id.loginButton).isShown)

    tap(R.id.userNameText)
    val profile = activity.supportFragmentManager.findFragmentByTag("PROFILE_FRAGMENT_TAG") as ProfileFragment
    assertEquals("alice", profile.requireArguments().getString("KEY_USER_NAME"))
    activity.onBackPressedDispatcher.onBackPressed()
    idle(500)

    tap(R.id.removeButton)
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idle(500)
    assertEquals(null, component.appLocalRepositoryProvider.get().username)
    assertTrue(activity.findViewById<View>(R.id.loginButton).isShown)
  }

  @Test
  fun devOptionsShowTheStoreTimesToTheDeveloper() {
    // Seeds the two time documents the dev options read, and stores a username under which the
    // page shows them.
    FirebaseFirestore.getInstance().collection("debugging").document("t").set(mapOf("now" to "12:00"))
    FirebaseDatabase.getInstance().getReference("v3/debugging/time").setValue(mapOf("now" to "12:01"))
    component.appLocalRepositoryProvider.get().saveUsername("example_user")
    openSettings()
    assertTrue(listOf("Dev options", "Force crash", "Firestore: 12:00", "Realtime DB: 12:01")
        .all { it in shownTexts(activity.window.decorView) })
  }

  @Test
  fun aboutShowsTheVersionAndFeedbackWritesAnEmail() {
    openSettings()
    val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
    assertEquals(version, activity.findViewById<TextView>(R.id.aboutAppVersionValue).text)
    // With no stored username the dev options group stays hidden.
    assertFalse(activity.findViewById<View>(R.id.devGroupTitle).isShown)
    tap(R.id.feedbackContainer)
    // The started intent carries the email intent in EXTRA_INTENT, as a chooser does. The test
    // checks that inner intent's action and mailto data.
    val email = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals(listOf(Intent.ACTION_SENDTO, "mailto", "feedback@swishapp.example"),
        listOf(email.action, email.data!!.scheme, email.data!!.schemeSpecificPart))
  }
}
