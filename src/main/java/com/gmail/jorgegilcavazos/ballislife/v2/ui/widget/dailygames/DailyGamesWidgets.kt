/*
 * Builds the RemoteViews for a home-screen widget that shows one game of a list at a time and
 * sends its button taps back to DailyGamesWidgetProvider. bindGames picks a layout by width and
 * fills the team, score and status views for games[index]. It gives the prev and next buttons
 * broadcasts from navigatePendingIntent, each carrying the whole list in GamesList, the wrapped
 * target index and the widget id. The reload broadcast carries only the current index and id. The
 * remaining functions are standalone helpers for codec header data, power-of-two lookup tables,
 * MIME types, split file names and null-aware equality.
 */
@file:JvmName("DailyGamesWidgets")

package com.gmail.jorgegilcavazos.ballislife.v2.ui.widget.dailygames

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RemoteViews

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.analytics.GoPremiumOrigin
import com.gmail.jorgegilcavazos.ballislife.features.gopremium.GoPremiumActivity
import com.gmail.jorgegilcavazos.ballislife.util.DateFormatUtil
import com.gmail.jorgegilcavazos.ballislife.util.TeamUtils
import com.gmail.jorgegilcavazos.ballislife.v2.ui.SwishActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Keeps the bits of prefix outside mask and takes the bits of suffix inside it. For prefix 0xABCD,
 * suffix 0x12 and mask 0xFF the result is 0xAB12.
 */
fun maskCombine(prefix: Int, suffix: Int, mask: Int): Int {
    // Infix calls share one precedence and bind left to right, so this reads as (prefix and
    // mask.inv()) or (suffix and mask): the prefix bits inside the mask are cleared and then
    // filled from the masked suffix.
    return prefix and mask.inv() or (suffix and mask)
}

/**
 * index must be a valid position in games when games is non-empty, or games[index] throws. Widths
 * of 349 and up get the large layout and 203 to 275 get the small one. Everything else, including
 * widths below 203, gets the medium layout.
 */
fun bindGames(context: Context, games: List<Game>, index: Int, appWidgetId: Int, width: Int, hidePremiumButton: Boolean): RemoteViews {

    val initialLayout = when {
        width >= 349 -> R.layout.v2_daily_games_widget_initial_layout
        width < 276 && width >= 203 -> R.layout.v2_daily_games_widget_initial_layout_small
        else -> R.layout.v2_daily_games_widget_initial_layout_medium
    }
    // initialLayout is compared again in the live-game branch to choose the two-line clock, so
    // that check follows whatever layout is picked here.
    val views = RemoteViews(context.packageName, initialLayout)

    // With no games, the score and status views are hidden and no_games_layout is shown instead,
    // while the buttons below are still wired.
    if (games.isEmpty()) {
        views.setViewVisibility(2131363056, View.GONE)
        views.setViewVisibility(2131362334, View.GONE)
        views.setViewVisibility(R.id.state_live, View.GONE)
        views.setViewVisibility(R.id.visitor_score, View.GONE)
        views.setViewVisibility(R.id.home_score, View.GONE)
        views.setViewVisibility(R.id.no_games_message, View.GONE)
        views.setViewVisibility(2131362248, View.GONE)

        views.setViewVisibility(R.id.no_games_layout, View.VISIBLE)
    } else {
        val game = games[index]

        views.setViewVisibility(2131363056, View.VISIBLE)
        views.setViewVisibility(2131362334, View.VISIBLE)
        views.setViewVisibility(R.id.state_live, View.VISIBLE)
        views.setViewVisibility(R.id.visitor_score, View.VISIBLE)
        views.setViewVisibility(R.id.home_score, View.VISIBLE)
        views.setViewVisibility(R.id.no_games_message, View.VISIBLE)
        views.setViewVisibility(2131362248, View.VISIBLE)
        views.setViewVisibility(R.id.postponed_text, View.VISIBLE)

        views.setViewVisibility(R.id.no_games_layout, View.GONE)

        // The team abbreviation is both the shown name and the key that TeamUtils.getTeamLogo maps
        // to a logo resource.
        views.setTextViewText(R.id.visitor_name, game.visitor.abbr)
        views.setTextViewText(R.id.home_name, game.home.abbr)
        views.setImageViewResource(R.id.visitor_logo, TeamUtils.getTeamLogo(game.visitor.abbr))
        views.setImageViewResource(R.id.home_logo, TeamUtils.getTeamLogo(game.home.abbr))
        // Scores are written for every status, and only PreGame hides them afterwards.
        views.setTextViewText(R.id.visitor_score, game.visitor.score.toString())
        views.setTextViewText(R.id.home_score, game.home.score.toString())
        // Visibilities set above are the defaults for a game, and each status branch then
        // overrides the views it needs.
        when (game.status) {
            is Game.Status.PreGame -> {
                views.setViewVisibility(R.id.visitor_score, View.GONE)
                views.setViewVisibility(R.id.home_score, View.GONE)

                // With no broadcasters this is null, so the channel text is set to null and the
                // rule below hides the view.
                val channel = game.broadcasters.firstOrNull()

                views.setViewVisibility(R.id.state_live, View.VISIBLE)
                views.setTextViewText(R.id.channel, channel)

                // The channel shows only when a broadcaster exists and the game is not postponed,
                // so a postponed game with a broadcaster still hides it.
                views.setViewVisibility(R.id.channel,
                        when {
                            channel != null && !game.status.isPostponed -> View.VISIBLE
                            else -> View.GONE
                        }
                )
                // The start time is localized from its Eastern value even for a postponed game,
                // where the next rule hides it.
                views.setTextViewText(R.id.start_time, DateFormatUtil.localizeGameTime(game.status.startTimeEastern))

                views.setViewVisibility(R.id.start_time,
                        when {
                            !game.status.isPostponed -> View.VISIBLE
                            else -> View.GONE
                        }
                )
                views.setViewVisibility(R.id.no_games_message, View.GONE)
                views.setViewVisibility(2131362248, View.GONE)
                // For a postponed game, the postponed text takes the place of both the start time
                // and the channel hidden above.
                views.setViewVisibility(R.id.postponed_text,
                        when {
                            game.status.isPostponed -> View.VISIBLE
                            else -> View.GONE
                        }
                )
            }
            is Game.Status.InGame -> {
                views.setViewVisibility(R.id.visitor_score, View.VISIBLE)
                views.setViewVisibility(R.id.home_score, View.VISIBLE)

                // While live, state_live is hidden and game_status together with live_dot carries
                // the state instead.
                views.setViewVisibility(R.id.state_live, View.GONE)
                views.setViewVisibility(R.id.no_games_message, View.VISIBLE)
                views.setViewVisibility(R.id.game_status, View.VISIBLE)
                views.setViewVisibility(R.id.live_dot, View.VISIBLE)

                // Halftime is checked before period end, so a status with both flags shows the
                // halftime text.
                when {
                    game.status.isHalftime -> {
                        views.setTextViewText(
                                R.id.game_status,
                                context.getString(R.string.v2_widget_halftime)
                        )
                    }
                    game.status.isPeriodEnd -> {
                        val period = game.status.currentPeriod
                        views.setTextViewText(
                                R.id.game_status,
                                when {
                                    // Periods past 4 are counted as overtimes, so period 5 shows
                                    // overtime 1 and period 6 shows overtime 2.
                                    period <= 4 -> {
                                        context.getString(
                                                R.string.v2_widget_end_of_period,
                                                period
                                        )
                                    }
                                    else -> {
                                        context.getString(
                                                R.string.v2_widget_end_of_overtime,
                                                period - 4
                                        )
                                    }
                                }
                        )
                    }
                    else -> {
                        val clock = game.status.clock
                        val period = game.status.currentPeriod
                        // Period 3 passes 3 to the live period string, while period 7 passes 3 to
                        // the overtime string.
                        val periodString = when {
                            period <= 4 -> {
                                context.getString(R.string.game_in_game_period_live, period)
                            }
                            else -> {
                                context.getString(R.string.game_in_game_period_ot_live, period - 4)
                            }
                        }
                        // Only the small layout splits clock and period over two lines.
                        if (initialLayout == R.layout.v2_daily_games_widget_initial_layout_small) {
                            views.setTextViewText(
                                    R.id.game_status,
                                    context.getString(
                                            R.string.v2_widget_clock_two_lines,
                                            clock,
                                            periodString
                                    )
                            )
                        } else {
                            views.setTextViewText(
                                    R.id.game_status,
                                    context.getString(
                                            R.string.v2_widget_clock_single_line,
                                            clock,
                                            periodString
                                    )
                            )
                        }
                    }
                }

                // The postponed text, switched on with the defaults above, is hidden again for a
                // live game.
                views.setViewVisibility(2131362248, View.GONE)
                views.setViewVisibility(R.id.postponed_text, View.GONE)
            }
            is Game.Status.PostGame -> {
                // A finished game keeps both scores shown and hides the live and postponed views.
                views.setViewVisibility(R.id.visitor_score, View.VISIBLE)
                views.setViewVisibility(R.id.home_score, View.VISIBLE)

                views.setViewVisibility(R.id.state_live, View.GONE)
                views.setViewVisibility(R.id.no_games_message, View.GONE)
                views.setViewVisibility(2131362248, View.VISIBLE)
                views.setViewVisibility(R.id.postponed_text, View.GONE)
            }
        }
    }

    // Button icons are set on every bind, since each call builds a new RemoteViews with no earlier
    // actions.
    views.setImageViewResource(R.id.previous_button, R.drawable.ic_baseline_chevron_left_24)
    views.setImageViewResource(R.id.next_button, R.drawable.v2_control_next)
    views.setImageViewResource(R.id.reload_button, R.drawable.ic_baseline_refresh_24)

    // Navigation wraps around. With 5 games, previous from index 0 is 4 and next from index 4 is
    // 0. With a single game, both lead back to 0.
    val newPrevious = when {
        index == 0 -> games.size - 1
        else -> index - 1
    }
    val newNext = when {
        index == games.size - 1 -> 0
        else -> index + 1
    }

    views.setViewVisibility(
            R.id.premium_button,
            when {
                !hidePremiumButton -> View.VISIBLE
                else -> View.GONE
            }
    )

    // The title opens SwishActivity. Request code 0 is the same for every widget, and this intent
    // carries no widget-specific extras.
    val appClickIntent = Intent(context, SwishActivity::class.java)
    val appClickPendingIntent = PendingIntent.getActivity(context, 0, appClickIntent, 0)
    views.setOnClickPendingIntent(R.id.title_parent, appClickPendingIntent)

    // This also uses request code 0, but its different target activity keeps it apart from the
    // app-click PendingIntent. The origin extra is what GoPremiumTest sees logged as
    // go_premium_origin widget_daily.
    val goPremiumIntent = Intent(context, GoPremiumActivity::class.java)
    goPremiumIntent.putExtra(GoPremiumActivity.KEY_ORIGIN, GoPremiumOrigin.WIDGET_DAILY)
    val goPremiumClickPendingIntent = PendingIntent.getActivity(context, 0, goPremiumIntent, 0)
    views.setOnClickPendingIntent(R.id.premium_button, goPremiumClickPendingIntent)

    // Both buttons share the request code appWidgetId but differ by action, so they get separate
    // PendingIntents. FLAG_UPDATE_CURRENT replaces the extras of an existing one, so each rebind
    // carries the latest list and position.
    views.setOnClickPendingIntent(
            R.id.previous_button,
            navigatePendingIntent(
                    context,
                    DailyGamesWidgetProvider.ACTION_WIDGET_CLICK_PREV,
                    games,
                    newPrevious,
                    appWidgetId
            )
    )
    views.setOnClickPendingIntent(
            R.id.next_button,
            navigatePendingIntent(
                    context,
                    DailyGamesWidgetProvider.ACTION_WIDGET_CLICK_NEXT,
                    games,
                    newNext,
                    appWidgetId
            )
    )

    // Refresh goes to the provider as a broadcast with the refresh action and keeps the current
    // index rather than a new one.
    val intentReload = Intent(context, DailyGamesWidgetProvider::class.java)
    intentReload.action = DailyGamesWidgetProvider.ACTION_WIDGET_CLICK_REFRESH
    intentReload.putExtra(DailyGamesWidgetProvider.EXTRA_POSITION, index)
    intentReload.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
    // The request code is the widget id, so several widgets on screen each keep their own refresh
    // intent. This intent carries only the position and not the games list.
    val pendingReload = PendingIntent.getBroadcast(context, appWidgetId, intentReload, PendingIntent.FLAG_UPDATE_CURRENT)
    views.setOnClickPendingIntent(R.id.reload_button, pendingReload)
    return views
}

/**
 * Wraps games in GamesList so the whole list travels as one Serializable extra next to the target
 * index and widget id. An empty list is still wrapped and sent.
 */
fun navigatePendingIntent(context: Context, action: String, games: List<Game>, index: Int, appWidgetId: Int): PendingIntent {
    val intent = Intent(context, DailyGamesWidgetProvider::class.java)
    intent.action = action
    intent.putExtra(DailyGamesWidgetProvider.EXTRA_GAMES, GamesList(games))
    intent.putExtra(DailyGamesWidgetProvider.EXTRA_POSITION, index)
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
    return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
}

/**
 * color is a color resource id. ContextCompat.getColor resolves it, and the result becomes a
 * single-color ColorStateList applied in every state.
 */
fun setDrawableTintList(context: Context, drawable: Drawable, color: Int) {
    // mutate() keeps the tint from spreading to other drawables that share the same loaded
    // resource state.
    val drawableCompat = DrawableCompat.wrap(drawable).mutate()
    drawableCompat.setTintList(
            ColorStateList.valueOf(ContextCompat.getColor(context, color))
    )
}

/**
 * Reads bytes 10 and 11 of the header as an unsigned little-endian 16-bit sample count and
 * converts it to nanoseconds at 48000 samples per second. For bytes 0x38 and 0x01 the count is
 * 312, giving 312 * 1000000000 / 48000 = 6500000 ns. The seek pre-roll is fixed at 80000000 ns,
 * which is 80 ms. The header must hold at least 12 bytes or the read throws.
 */
fun buildInitializationData(header: ByteArray): List<ByteArray> {
    // Infix calls bind left to right, so header[11] is masked to 0..255 before the shl 8. The
    // masks stop negative bytes from sign-extending.
    val startSamples = ((header[11].toInt() and 255 shl 8) or (header[10].toInt() and 255)).toLong()
    // Multiplying before dividing keeps precision. The largest count, 65535, gives 65535000000000
    // before division, well within Long.
    val codecDelay = startSamples * 1000000000L / 48000
    val seekPreRoll = 80000000L
    // Entries go in the order header, codec delay, seek pre-roll, and the capacity of 3 matches
    // them.
    val initializationData = ArrayList<ByteArray>(3)
    initializationData.add(header)
    initializationData.add(buildNativeOrderByteArray(codecDelay))
    initializationData.add(buildNativeOrderByteArray(seekPreRoll))
    return initializationData
}

/**
 * Always 8 bytes, laid out in the byte order of the running platform.
 */
fun buildNativeOrderByteArray(value: Long): ByteArray {
    // putLong writes at position 0 of the 8-byte buffer, so array() returns exactly those written
    // bytes.
    return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value).array()
}

/**
 * The message uses the class's canonical name, as in "Foo must be set".
 */
fun <T> checkBuilderRequirement(`object`: T?, requirement: Class<T>) {
    // Only nullness is checked. requirement supplies the name in the message and nothing else.
    if (`object` == null) {
        throw IllegalStateException(requirement.canonicalName + " must be set")
    }
}

fun contains(array: IntArray, value: Int): Boolean {
    // A linear scan that stops at the first match, so an empty array gives false.
    return array.any { it == value }
}

/**
 * The narrowest array that fits is chosen. Lengths up to 256 use bytes and up to 65536 use shorts,
 * because stored values are read back unsigned by tableGet. A length of 3, 1 or 2^31 is rejected.
 */
fun createTable(length: Int): Any {
    // highestOneBit equals length only when one bit is set, so 8 passes and 12 fails because
    // highestOneBit(12) is 8. The result is typed Any because the array class varies, and tableGet
    // and tableSet dispatch on it.
    return if (length >= 2 && length <= 1073741824 && Integer.highestOneBit(length) == length) {
        when {
            length <= 256 -> ByteArray(length)
            length <= 65536 -> ShortArray(length)
            else -> IntArray(length)
        }
    } else {
        throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $length")
    }
}

/**
 * The masks undo sign extension, so a stored byte 0xFF reads as 255 and not -1.
 */
fun tableGet(table: Any, index: Int): Int {
    if (table is ByteArray) {
        return table[index].toInt() and 0xff
    }
    if (table is ShortArray) {
        return table[index].toInt() and 0xffff
    }
    // Anything that is not a ByteArray or ShortArray is cast to IntArray, which throws
    // ClassCastException for other types.
    return (table as IntArray)[index]
}

/**
 * Values are truncated to the table's width, so callers must only store values that fit it.
 */
fun tableSet(table: Any, index: Int, value: Int) {
    if (table is ByteArray) {
        // toByte keeps only the low 8 bits, so storing 300 in a byte table keeps 0x2C and tableGet
        // returns 44.
        table[index] = value.toByte()
    } else if (table is ShortArray) {
        table[index] = value.toShort()
    } else {
        (table as IntArray)[index] = value
    }
}

/**
 * Elements are joined with "," and no spaces or brackets. An empty array appends nothing.
 */
fun <T> writeArray(builder: StringBuilder, value: Array<T>) {
    var i = 0
    val n = value.size
    // The comma is appended before every element except the first, so a, b and c become a,b,c.
    // Each element goes in by its string form, and a null element appends the text null.
    while (i < n) {
        if (i != 0) {
            builder.append(",")
        }
        builder.append(value[i])
        i++
    }
}

/**
 * Null elements add 0, and the int sum may overflow and wrap. The result does not depend on
 * iteration order.
 */
fun setHashCode(set: Set<*>): Int {
    var sum = 0
    for (o in set) {
        // For a set holding "a" and null, the sum is 97, which is "a".hashCode() plus 0.
        sum += o?.hashCode() ?: 0
    }
    return sum
}

/**
 * Returns the part before the first '/', so "video/mp4" gives "video". Null gives null, and a
 * value with no '/' throws.
 */
fun getTopLevelType(mimeType: String?): String? {
    if (mimeType == null) {
        return null
    }
    val index = mimeType.indexOf('/')
    if (index == -1) {
        throw IllegalArgumentException(
                if (mimeType.isEmpty()) "Invalid mime type: " else "Invalid mime type: $mimeType")
    }
    // The cut is at the first '/', so "video/" gives "video" and "/mp4" gives an empty string.
    return mimeType.substring(0, index)
}

/**
 * A null array is treated as empty and gives false.
 */
fun <T> contains(array: Array<T>?, target: T): Boolean {
    var i = 0
    // A null array gives a length of 0, so the loop never runs and array!! is never reached.
    val l = array?.size ?: 0
    while (i < l) {
        // Returns at the first element that Objects.equal reports equal to target.
        if (com.google.android.gms.common.internal.Objects.equal(array!![i], target)) {
            return true
        }
        ++i
    }
    return false
}

/**
 * False for null, since getTopLevelType returns null and null never equals "video".
 */
fun isVideo(mimeType: String?): Boolean {
    // A non-null value with no '/' makes getTopLevelType throw, so this throws too instead of
    // returning false.
    return "video" == getTopLevelType(mimeType)
}

/**
 * Maps a split file name to a module name. "base-master.apk" gives "", and "base-de.apk" gives
 * "config.de". "feature-master_2.apk" loses "_2.apk", becomes "feature.config.master" and ends as
 * "feature". "feature-xxhdpi.apk" gives "feature.config.xxhdpi".
 */
fun splitModuleName(file: File): String {
    if (!file.name.endsWith(".apk")) {
        throw IllegalArgumentException("Non-apk found in splits directory.")
    }
    // The regex strips ".apk" and an optional underscore-digits part just before it, so
    // "feature_12.apk" becomes "feature".
    var modulesName = file.name.replaceFirst("(_\\d+)?\\.apk".toRegex(), "")
    if (modulesName.equals("base-master") || modulesName.equals("base-main")) {
        modulesName = ""
    } else if (modulesName.startsWith("base-")) {
        modulesName = modulesName.replace("base-", "config.")
    } else {
        // Each '-' becomes ".config.", and then a master or main split collapses onto its module.
        // For example, "feature-main.apk" becomes "feature.config.main" and then "feature".
        modulesName = modulesName.replace("-", ".config.")
                .replace(".config.master", "")
                .replace(".config.main", "")
    }
    return modulesName
}

/**
 * Two nulls are equal, and a null first argument never calls equals.
 */
fun equal(first: Any?, second: Any?): Boolean {
    return first === second || (first != null && first.equals(second))
}

fun isAudio(mimeType: String?): Boolean {
    // Follows getTopLevelType: null gives false and a value with no '/' throws.
    return "audio" == getTopLevelType(mimeType)
}
