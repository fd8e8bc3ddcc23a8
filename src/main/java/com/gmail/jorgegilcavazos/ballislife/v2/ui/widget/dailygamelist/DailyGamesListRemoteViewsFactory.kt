/*
 * Builds the rows of the daily games home-screen list. onDataSetChanged loads today's games once,
 * moves a game of the favorite team to the top, and caches the result in gameItems. The list host
 * then reads getCount and getViewAt from that cache, and setGameResultsItemDisplay fills the fixed
 * row layout for the game's status (before, during or after the game). The row layout comes from
 * the constructor, so a single factory draws every row the same way.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.widget.dailygamelist

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.util.DateFormatUtil
import com.gmail.jorgegilcavazos.ballislife.util.TeamUtils
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.GameRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefs
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game

import java.util.Calendar

class DailyGamesListRemoteViewsFactory(
    private val context: Context,
    private val gamesRepository: GameRepository,
    private val generalPrefs: GeneralPrefs,
    private val layout: Int
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Cache that is refilled by onDataSetChanged, emptied by onDestroy and indexed by getViewAt,
     * so its order is the order shown on screen.
     */
    private val gameItems = mutableListOf<Game>()

    override fun onCreate() {
        // No-op
    }

    /**
     * The list host calls this after a data-changed notification. It runs off the main thread,
     * which is why the blocking load below is allowed here.
     */
    override fun onDataSetChanged() {
        // Waits for the repository's single result for the current day. If the load fails, the
        // error is thrown here and the cache keeps its previous games.
        var games = gamesRepository.getDayGamesOnce(Calendar.getInstance()).blockingGet()

        // Move user's favorite team to the top if they are playing.
        val favoriteTeam = generalPrefs.getFavoriteTeam()
        if (favoriteTeam != null) {
            val indexOfFavoriteTeam = games.indexOfFirst {
                favoriteTeam == it.home.abbr || favoriteTeam == it.visitor.abbr
            }
            // Only the first matching game is moved. For example, with games [A, B, C] where C
            // involves the favorite team, the order becomes [C, A, B]. When nothing matches, the
            // order stays as the repository gave it.
            if (indexOfFavoriteTeam != -1) {
                // toMutableList makes a new list, so the reordering never changes the list the
                // repository returned.
                games = games.toMutableList().apply {
                    val favoriteGame = removeAt(indexOfFavoriteTeam)
                    add(0, favoriteGame)
                }
            }
        }

        // Cleared and refilled in place rather than replaced, so getCount and getViewAt always
        // read from the same list object.
        gameItems.apply {
            clear()
            addAll(games)
        }
    }

    override fun onDestroy() {
        gameItems.clear()
    }

    override fun getCount(): Int {
        return gameItems.size
    }

    /**
     * position must be within 0 until getCount(), otherwise the list lookup throws.
     */
    override fun getViewAt(position: Int): RemoteViews {
        val views = RemoteViews(context.packageName, layout)

        setGameResultsItemDisplay(context, views, gameItems[position])

        return views
    }

    private fun setGameResultsItemDisplay(
        context: Context,
        views: RemoteViews,
        game: Game
    ) {
        // Shows every section first, and each status branch below then hides the sections it does
        // not use.
        views.setViewVisibility(R.id.visitor, View.VISIBLE)
        views.setViewVisibility(R.id.home, View.VISIBLE)
        views.setViewVisibility(R.id.preGame, View.VISIBLE)
        views.setViewVisibility(R.id.visitorScore, View.VISIBLE)
        views.setViewVisibility(R.id.homeScore, View.VISIBLE)
        views.setViewVisibility(R.id.ongoingGame, View.VISIBLE)
        views.setViewVisibility(R.id.status, View.VISIBLE)
        views.setViewVisibility(R.id.postGame, View.VISIBLE)

        views.setTextViewText(R.id.visitorAbbr, game.visitor.abbr)
        views.setTextViewText(R.id.homeAbbr, game.home.abbr)

        views.setImageViewResource(R.id.visitorLogo, TeamUtils.getTeamLogo(game.visitor.abbr))
        views.setImageViewResource(R.id.homeLogo, TeamUtils.getTeamLogo(game.home.abbr))

        views.setTextViewText(R.id.visitorScore, game.visitor.score.toString())
        views.setTextViewText(R.id.homeScore, game.home.score.toString())

        val status = game.status

        // The branches cover PreGame, InGame and PostGame. Each one decides the visibility of the
        // scores, preGame, ongoingGame, postGame and status sections.
        when (status) {
            is Game.Status.PreGame -> {
                views.setViewVisibility(R.id.visitorScore, View.GONE)
                views.setViewVisibility(R.id.homeScore, View.GONE)

                // Only the first broadcaster is shown, and the value is null when the list is
                // empty.
                val broadcast = game.broadcasters.firstOrNull()
                views.setViewVisibility(R.id.preGame, View.VISIBLE)
                views.setTextViewText(R.id.broadcasters, broadcast)
                // The broadcaster is hidden when there is none or when the game is postponed. The
                // countdown below follows the same postponed rule.
                val isBroadcastShown = broadcast != null && !status.isPostponed
                views.setViewVisibility(
                    R.id.broadcasters,
                    if (isBroadcastShown) View.VISIBLE else View.GONE
                )

                views.setTextViewText(
                    R.id.countdown,
                    DateFormatUtil.localizeGameTime(status.startTimeEastern)
                )
                val isCountdownShown = !status.isPostponed
                views.setViewVisibility(
                    R.id.countdown,
                    if (isCountdownShown) View.VISIBLE else View.GONE
                )

                views.setViewVisibility(R.id.ongoingGame, View.GONE)
                views.setViewVisibility(R.id.postGame, View.GONE)
                // For a pre-game row, the status view is shown only when the game is postponed.
                views.setViewVisibility(
                    R.id.status,
                    if (status.isPostponed) View.VISIBLE else View.GONE
                )
            }
            is Game.Status.InGame -> {
                views.setViewVisibility(R.id.visitorScore, View.VISIBLE)
                views.setViewVisibility(R.id.homeScore, View.VISIBLE)
                views.setViewVisibility(R.id.preGame, View.GONE)

                views.setViewVisibility(R.id.ongoingGame, View.VISIBLE)
                views.setViewVisibility(R.id.clock, View.VISIBLE)
                views.setViewVisibility(R.id.teamPossession, View.VISIBLE)

                // Halftime takes priority over an end-of-period check. Otherwise the live clock
                // and period are shown.
                if (status.isHalftime) {
                    views.setTextViewText(
                        R.id.clock,
                        context.getString(R.string.v2_widget_halftime)
                    )
                } else if (status.isPeriodEnd) {
                    val period = status.currentPeriod
                    // Periods 1 through 4 are regular periods, and later ones are counted as
                    // overtimes. For example, period 6 is shown as the end of overtime 2.
                    val periodText = if (period <= 4) {
                        context.getString(R.string.v2_widget_end_of_period, period)
                    } else {
                        context.getString(R.string.v2_widget_end_of_overtime, period - 4)
                    }

                    views.setTextViewText(R.id.clock, periodText)
                } else {
                    // View clock and current period.
                    val clock = status.clock
                    val period = status.currentPeriod
                    // Uses the same period split as above. For example, period 5 is shown with the
                    // live overtime text for overtime 1.
                    val periodText = if (period <= 4) {
                        context.getString(R.string.game_in_game_period_live, period)
                    } else {
                        context.getString(R.string.game_in_game_period_ot_live, period - 4)
                    }

                    // Puts the clock text and the period text into one line using a single format
                    // string.
                    views.setTextViewText(
                        R.id.clock,
                        context.getString(
                            R.string.v2_widget_clock_single_line,
                            clock,
                            periodText
                        )
                    )
                }

                views.setViewVisibility(R.id.postGame, View.GONE)
                views.setViewVisibility(R.id.status, View.GONE)
            }
            is Game.Status.PostGame -> {
                views.setViewVisibility(R.id.visitorScore, View.VISIBLE)
                views.setViewVisibility(R.id.homeScore, View.VISIBLE)
                views.setViewVisibility(R.id.preGame, View.GONE)
                views.setViewVisibility(R.id.ongoingGame, View.GONE)
                views.setViewVisibility(R.id.postGame, View.VISIBLE)
                views.setViewVisibility(R.id.status, View.GONE)
            }
        }
    }

    /**
     * Returning null lets the host use its default loading row.
     */
    override fun getLoadingView(): RemoteViews? {
        return null
    }

    /**
     * Every row uses the same layout, so there is one view type.
     */
    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * The row id is the position itself, so the id of a game changes whenever the order changes,
     * for example when the favorite game is moved.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }
}
