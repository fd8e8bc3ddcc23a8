/*
 * Runs the home-screen widget that shows today's games one at a time. Updates and option changes
 * load the day's games and show the first one. Refresh taps reload them and try to keep the
 * position. Previous and next taps carry the whole list in the intent, so no reload is needed.
 * Every path ends in `showGames`, which reads the widget width and pushes views built by
 * `bindGames` with the user's premium state.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.widget.dailygames

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.data.premium.PremiumService
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.GameRepository
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game
import timber.log.Timber

import java.util.Calendar

/** The one-game widget: today's games one at a time, stepped with previous and next. */
class DailyGamesWidgetProvider : AppWidgetProvider() {

    lateinit var gameRepository: GameRepository
    lateinit var premiumService: PremiumService

    /**
     * Dependencies are set before `super.onReceive`, because the base class dispatches to
     * `onUpdate` and `onAppWidgetOptionsChanged`, which use them.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val component = SwishApplication.appComponent as DaggerAppComponent
        gameRepository = component.provideGameRepositoryProvider.get()
        premiumService = component.premiumServiceProvider.get()
        super.onReceive(context, intent)
        // A missing widget id or position reads as 0.
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        val position = intent.getIntExtra(EXTRA_POSITION, 0)
        when (intent.action) {
            ACTION_WIDGET_CLICK_PREV, ACTION_WIDGET_CLICK_NEXT -> {
                // Previous and next intents must carry a `GamesList` under `EXTRA_GAMES`, or the
                // cast throws; the position they carry is shown as is.
                val games = (intent.getSerializableExtra(EXTRA_GAMES) as GamesList).games
                showGames(context, AppWidgetManager.getInstance(context), appWidgetId, games, position)
            }
            // A refresh reloads the games and passes the old position on to be checked against the
            // new list.
            ACTION_WIDGET_CLICK_REFRESH ->
                loadGames(context, AppWidgetManager.getInstance(context), appWidgetId, position)
        }
    }

    /**
     * Each widget is loaded on its own and starts at the first game.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            loadGames(context, appWidgetManager, appWidgetId, 0)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        loadGames(context, appWidgetManager, appWidgetId, 0)
    }

    private fun loadGames(context: Context, manager: AppWidgetManager, appWidgetId: Int, position: Int) {
        // No schedulers are set here, so the callbacks run wherever the repository emits. On an
        // error the widget is left as it was and only a log line is written.
        gameRepository.getDayGamesOnce(Calendar.getInstance()).subscribe({ games ->
            // A fresh list may be shorter than the one the position was taken from.
            showGames(context, manager, appWidgetId, games, if (position < games.size) position else 0)
        }, { Timber.e(it, "Could not load the widget's games") })
    }

    private fun showGames(context: Context, manager: AppWidgetManager, appWidgetId: Int, games: List<Game>, position: Int) {
        // The minimum width from the widget's current options is passed on so the layout can
        // depend on size.
        val width = manager.getAppWidgetOptions(appWidgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        manager.updateAppWidget(appWidgetId, bindGames(context, games, position, appWidgetId, width, premiumService.isPremium()))
    }

    companion object {
        /**
         * `onReceive` compares `intent.action` against these strings, so click intents must use
         * exactly these values.
         */
        const val ACTION_WIDGET_CLICK_PREV = "com.swish.DailyGamesWidgetProvider.ACTION_WIDGET_CLICK_PREV"
        const val ACTION_WIDGET_CLICK_NEXT = "com.swish.DailyGamesWidgetProvider.ACTION_WIDGET_CLICK_NEXT"
        const val ACTION_WIDGET_CLICK_REFRESH = "com.swish.DailyGamesWidgetProvider.ACTION_WIDGET_CLICK_REFRESH"
        const val EXTRA_GAMES = "extra.GAMES"
        const val EXTRA_POSITION = "extra.POSITION"
    }
}
