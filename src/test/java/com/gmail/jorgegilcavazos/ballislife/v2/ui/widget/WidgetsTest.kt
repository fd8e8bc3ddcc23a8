/*
 * Tests the two home-screen widgets against two games stored for today. update binds a widget id,
 * sends the update broadcast and returns the view the widget manager's shadow holds for that id.
 * click presses a view in that widget and drains the main looper. The list widget's rows come from
 * its RemoteViews factory, while the single-game widget steps through games with next and previous
 * buttons. Each test binds its own widget id.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.analytics.GoPremiumOrigin
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.features.gopremium.GoPremiumActivity
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.SwishActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.widget.dailygamelist.DailyGamesListWidgetProvider
import com.gmail.jorgegilcavazos.ballislife.v2.ui.widget.dailygamelist.UpdateDailyGamesListWidgetService
import com.gmail.jorgegilcavazos.ballislife.v2.ui.widget.dailygames.DailyGamesWidgetProvider
import com.google.firebase.firestore.FirebaseFirestore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
  private val context = RuntimeEnvironment.getApplication()
  private val manager = AppWidgetManager.getInstance(context)

  @Before
  fun loadTodaysGames() {
    // The date is formatted as yyyyMMdd in Locale.US, so the stored date matches today's in the
    // same form.
    val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
    // Cleared first so documents from an earlier test cannot add games.
    FirebaseFirestore.getInstance().clear()
    val games = FirebaseFirestore.getInstance().collection("games")
    games.document("w1").set(mapOf("id" to "w1", "date" to today, "gameStatus" to "3", "homeAbbr" to "BOS",
        "visitorAbbr" to "LAL", "homeScore" to 101, "visitorScore" to 99))
    // w2 is in period 5 with 3:12 on the clock. The tests expect it shown as "3:12 OT1", the first
    // period past four.
    games.document("w2").set(mapOf("id" to "w2", "date" to today, "gameStatus" to "2", "homeAbbr" to "MIA",
        "visitorAbbr" to "NYK", "homeScore" to 88, "visitorScore" to 90, "periodValue" to 5, "gameClock" to "3:12"))
    idle()
  }

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  /** Binds a widget and sends it the update broadcast as the widget host does. */
  private fun update(provider: AppWidgetProvider, id: Int): View {
    manager.bindAppWidgetIdIfAllowed(id, ComponentName(context, provider.javaClass))
    // onReceive is called directly, with the bound id in the ids extra.
    provider.onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
    idle()
    return shadowOf(manager).getViewFor(id)
  }

  private fun click(widget: View, id: Int) {
    widget.findViewById<View>(id)!!.performClick()
    idle()
  }

  private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

  private fun visibility(view: View, id: Int) = view.findViewById<View>(id)!!.visibility

  /** The list's rows as the host gets them from the widget's service (a narrow widget: small rows). */
  private fun rows(): List<View> {
    // The small row layout is passed in the intent, as for a narrow widget.
    val intent = Intent(context, UpdateDailyGamesListWidgetService::class.java)
        .putExtra("KEY_ITEM_LAYOUT", R.layout.v2_daily_games_list_item_layout_small)
    val factory = Robolectric.buildService(UpdateDailyGamesListWidgetService::class.java, intent).create().get()
        .onGetViewFactory(intent)
    // onDataSetChanged runs on a worker thread while this thread drains the main looper every 10
    // ms. If the loader waits on main-thread work, a plain join would never return.
    val loader = thread { factory.onDataSetChanged() }
    while (loader.isAlive) {
      idle()
      loader.join(10)
    }
    // Each RemoteViews row is applied into a throwaway FrameLayout parent to get real views.
    return (0 until factory.count).map { factory.getViewAt(it).apply(context, FrameLayout(context)) }
  }

  @Test
  fun listWidgetShowsTodaysGamesWithTheFavouriteTeamFirst() {
    (SwishApplication.appComponent as DaggerAppComponent).generalPrefsImplProvider.get().setFavoriteTeam("MIA")
    val widget = update(DailyGamesListWidgetProvider(), 1)
    assertEquals(View.VISIBLE, visibility(widget, R.id.goPremium))
    val rows = rows()
    assertEquals(listOf("MIA", "BOS"), rows.map { text(it, R.id.homeAbbr) })
    assertEquals("3:12 OT1", text(rows[0], R.id.clock))
    // The BOS game is the finished one, so its row shows postGame.
    assertEquals(View.VISIBLE, visibility(rows[1], R.id.postGame))
  }

  @Test
  fun listWidgetRefreshButtonRedrawsTheWidget() {
    val widget = update(DailyGamesListWidgetProvider(), 2)
    // Hiding goPremium by hand means only a real redraw from the refresh can make it visible
    // again.
    widget.findViewById<View>(R.id.goPremium)!!.visibility = View.GONE
    click(widget, R.id.refreshButton)
    assertEquals(View.VISIBLE, visibility(widget, R.id.goPremium))
  }

  @Test
  fun listWidgetTitleOpensTheApp() {
    click(update(DailyGamesListWidgetProvider(), 3), R.id.swish)
    assertEquals(SwishActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
  }

  @Test
  fun listWidgetGoPremiumOpensThePurchaseScreen() {
    click(update(DailyGamesListWidgetProvider(), 4), R.id.goPremium)
    val started = shadowOf(context).nextStartedActivity
    assertEquals(GoPremiumActivity::class.java.name, started.component!!.className)
    // The premium screen gets its origin as a serializable extra naming which widget opened it.
    assertEquals(GoPremiumOrigin.WIDGET_DAILY_LIST, started.getSerializableExtra("KEY_ORIGIN"))
  }

  @Test
  fun gameWidgetShowsTheFirstGame() {
    val widget = update(DailyGamesWidgetProvider(), 5)
    // The first game is w1: LAL visiting, with BOS scoring 101.
    assertEquals("LAL", text(widget, R.id.visitor_name))
    assertEquals("101", text(widget, R.id.home_score))
    assertEquals(View.VISIBLE, visibility(widget, R.id.finalText))
    assertEquals(View.VISIBLE, visibility(widget, R.id.premium_button))
  }

  @Test
  fun gameWidgetNextStepsThroughTheGamesAndWraps() {
    val widget = update(DailyGamesWidgetProvider(), 6)
    click(widget, R.id.next_button)
    assertEquals("MIA", text(widget, R.id.home_name))
    assertEquals("3:12 OT1", text(widget, R.id.game_status))
    // A second next wraps from the last game back to the first.
    click(widget, R.id.next_button)
    assertEquals("BOS", text(widget, R.id.home_name))
  }

  @Test
  fun gameWidgetPreviousWrapsToTheLastGame() {
    val widget = update(DailyGamesWidgetProvider(), 7)
    // Previous from the first game wraps to the last, the unfinished w2, so finalText is hidden.
    click(widget, R.id.previous_button)
    assertEquals("NYK", text(widget, R.id.visitor_name))
    assertEquals(View.GONE, visibility(widget, R.id.finalText))
  }

  @Test
  fun gameWidgetReloadKeepsThePositionWithFreshData() {
    val widget = update(DailyGamesWidgetProvider(), 8)
    click(widget, R.id.next_button)
    // w2 is overwritten as finished with new scores while the widget is showing it.
    FirebaseFirestore.getInstance().collection("games").document("w2").set(mapOf("id" to "w2",
        "date" to SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()), "gameStatus" to "3",
        "homeAbbr" to "MIA", "visitorAbbr" to "NYK", "homeScore" to 97, "visitorScore" to 95))
    click(widget, R.id.reload_button)
    // After reload the widget stays on w2 and shows its new home score and final state.
    assertEquals("97", text(widget, R.id.home_score))
    assertEquals(View.VISIBLE, visibility(widget, R.id.finalText))
  }

  @Test
  fun gameWidgetTitleOpensTheApp() {
    click(update(DailyGamesWidgetProvider(), 9), R.id.title_parent)
    assertEquals(SwishActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
  }

  @Test
  fun gameWidgetGoPremiumOpensThePurchaseScreen() {
    click(update(DailyGamesWidgetProvider(), 10), R.id.premium_button)
    val started = shadowOf(context).nextStartedActivity
    assertEquals(GoPremiumActivity::class.java.name, started.component!!.className)
    assertEquals(GoPremiumOrigin.WIDGET_DAILY, started.getSerializableExtra("KEY_ORIGIN"))
  }
}
