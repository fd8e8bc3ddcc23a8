/*
 * Drives the daily games home-screen widget. Each update, options change or refresh-button
 * broadcast comes to updateWidget, which chooses a row layout from the widget's minimum width,
 * connects the game list to UpdateDailyGamesListWidgetService, and wires the refresh, app and
 * go-premium buttons. It then pushes the views and marks the list data as changed, so the factory
 * reloads the games. premiumService is set at the start of onReceive, before any callback that
 * reads it.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.widget.dailygamelist

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.analytics.GoPremiumOrigin
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.data.premium.PremiumService
import com.gmail.jorgegilcavazos.ballislife.features.gopremium.GoPremiumActivity
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.SwishActivity

class DailyGamesListWidgetProvider : AppWidgetProvider() {

    /**
     * Set in onReceive. Reading it through any path that does not go through onReceive would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var premiumService: PremiumService

    override fun onReceive(context: Context, intent: Intent?) {
        // Must be assigned before super.onReceive, because that call sends the broadcast on to
        // onUpdate or onAppWidgetOptionsChanged, and both of those reach updateWidget.
        premiumService = (SwishApplication.appComponent as DaggerAppComponent)
            .premiumServiceProvider
            .get()
        super.onReceive(context, intent)
        if (intent?.action == ACTION_WIDGET_CLICK_REFRESH) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // The refresh intent carries the widget id. It defaults to 0 when the extras or the
            // key are missing.
            val appWidgetId = intent.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) ?: 0
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        updateWidget(context, appWidgetManager, appWidgetId)
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    fun updateWidget(
        context: Context,
        manager: AppWidgetManager,
        appWidgetId: Int
    ) {
        val options = manager.getAppWidgetOptions(appWidgetId)
        val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        // Uses the width the host reports in the widget options. For example, a minWidth of 300
        // picks the medium layout, and anything under 276 picks the small one.
        val itemLayout = when {
            minWidth >= 349 -> R.layout.v2_daily_games_list_item_layout_large
            minWidth >= 276 -> R.layout.v2_daily_games_list_item_layout_medium
            else -> R.layout.v2_daily_games_list_item_layout_small
        }
        val adapterIntent = Intent(context, UpdateDailyGamesListWidgetService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            putExtra("KEY_ITEM_LAYOUT", itemLayout)
            // Turning the intent's own contents into its data Uri makes intents differ by widget
            // id and layout. Intent.filterEquals ignores extras, so without this different widgets
            // could share one bound factory.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }
        val views = RemoteViews(context.packageName, R.layout.v2_daily_games_list_widget_initial_layout)
        views.setRemoteAdapter(
            R.id.gameList,
            adapterIntent
        )

        // Shows empty_view in place of the list while the adapter has no rows.
        views.setEmptyView(R.id.gameList, R.id.empty_view)

        views.setImageViewResource(R.id.refreshButton, R.drawable.ic_baseline_refresh_24)

        val refreshIntent = Intent(context, DailyGamesListWidgetProvider::class.java).apply {
            action = ACTION_WIDGET_CLICK_REFRESH
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }
        // The widget id is used as the request code, so each widget gets its own refresh
        // PendingIntent. FLAG_UPDATE_CURRENT replaces the extras of a matching one that already
        // exists.
        val refreshPendingIntent = PendingIntent.getBroadcast(
            context, appWidgetId, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.refreshButton, refreshPendingIntent)

        val swishIntent = Intent(context, SwishActivity::class.java)
        // These PendingIntents use request code 0 for every widget and carry no per-widget data,
        // so all widgets share them.
        val swishPendingIntent = PendingIntent.getActivity(context, 0, swishIntent, 0)
        views.setOnClickPendingIntent(R.id.swish, swishPendingIntent)

        val goPremiumIntent = Intent(context, GoPremiumActivity::class.java)
        goPremiumIntent.putExtra("KEY_ORIGIN", GoPremiumOrigin.WIDGET_DAILY_LIST)
        val goPremiumPendingIntent = PendingIntent.getActivity(context, 0, goPremiumIntent, 0)
        views.setOnClickPendingIntent(R.id.goPremium, goPremiumPendingIntent)
        // The go-premium button is hidden for premium users and shown to everyone else.
        views.setViewVisibility(
            R.id.goPremium,
            if (premiumService.isPremium()) View.GONE else View.VISIBLE
        )

        // The new views go first, then the data-changed notice, which makes the list host call the
        // factory's onDataSetChanged to load fresh games.
        manager.updateAppWidget(appWidgetId, views)
        manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.gameList)
    }

    companion object {
        /**
         * The action that onReceive matches to tell refresh taps apart from the system widget
         * broadcasts.
         */
        private const val ACTION_WIDGET_CLICK_REFRESH
            = "com.swish.DailyGamesListWidgetProvider.ACTION_WIDGET_CLICK_REFRESH"
    }
}
