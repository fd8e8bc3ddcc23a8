/*
 * Links a swipeable pager of game days to a date header with previous and next buttons. Page 250
 * stands for today, and every other page is a day offset from it. Choosing a page by swiping, by
 * the buttons or through setSelectedDate fires the page-selected callback. That callback rewrites
 * the header first and then notifies the day-changed listener.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.gmail.jorgegilcavazos.ballislife.databinding.V2GamesViewBinding
import com.gmail.jorgegilcavazos.ballislife.util.DateFormatUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GamesAndroidView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    fragmentManager: FragmentManager
) : GamesView {

    /**
     * Inflated without attaching to the container (false), so the root handed out by getRootView
     * must be attached by the caller.
     */
    val bindings = V2GamesViewBinding.inflate(inflater, container, false)
    /**
     * Stays null until setOnDayChangedListener runs; page changes before then only refresh the
     * header text.
     */
    private var onDayChangedListener: (() -> Unit)? = null

    override fun getRootView(): View {
        return bindings.root
    }

    init {
        bindings.viewPager.adapter = GameDayPagerAdapter(context, fragmentManager)
        // Page 250 is today; lower pages are past days, higher pages future days.
        bindings.viewPager.currentItem = 250

        // Called by hand because the page change listener is only registered after currentItem is
        // set, so the initial page would otherwise leave the header empty.
        updateCurrentDate()

        bindings.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateCurrentDate()
                // The header is updated before the listener runs, so the listener observes the new
                // date text.
                onDayChangedListener?.invoke()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        bindings.dateSelectorView.buttonNext.setOnClickListener {
            // Changing currentItem goes through the pager, so onPageSelected refreshes the header
            // whenever the page actually moves.
            bindings.viewPager.currentItem += 1
        }

        bindings.dateSelectorView.buttonPrev.setOnClickListener {
            bindings.viewPager.currentItem -= 1
        }
    }

    override fun setOnDateClickListener(listener: () -> Unit) {
        bindings.dateSelectorView.calendarContainer.setOnClickListener { listener() }
    }

    override fun setOnDayChangedListener(onDayChangedListener: () -> Unit) {
        this.onDayChangedListener = onDayChangedListener
    }

    /**
     * Counts calendar days: the selected day's year, month and day (read in the calendar's own
     * time zone) are set on a local calendar at the current time, and the difference is rounded.
     */
    override fun setSelectedDate(calendar: Calendar) {
        bindings.viewPager.let {
            val today = Calendar.getInstance()
            val selectedDate = (today.clone() as Calendar).apply {
                set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH))
            }
            // Days between the selected date and now (86400000 ms per day; rounding absorbs DST).
            val daysAgo =
                Math.round((today.timeInMillis - selectedDate.timeInMillis) / 86400000.0).toInt()
            // A date three days back gives daysAgo 3 and page 247, while a date two days ahead
            // gives daysAgo -2 and page 252.
            it.currentItem = 250 - daysAgo
        }
    }

    fun updateCurrentDate(): Unit = with(bindings) {
        val today = 250
        val date = Calendar.getInstance().also { calendar ->
            if (viewPager.currentItem != today) {
                // Turns the page into a day offset: page 247 gives (250 - 247) * -1 = -3, so three
                // days before now.
                calendar.add(Calendar.DAY_OF_YEAR, (today - viewPager.currentItem) * -1)
            }
        }.time

        // The labels are checked in the order today, yesterday, tomorrow, each against a fresh
        // calendar; only if none match is the fixed US-English weekday and date pattern used.
        val nice = when {
            DateFormatUtil.areDatesEqual(Calendar.getInstance(), Calendar.getInstance().apply { time = date }) -> {
                "Today"
            }
            DateFormatUtil.areDatesEqual(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) },
                Calendar.getInstance().apply { time = date }) -> {
                "Yesterday"
            }
            DateFormatUtil.areDatesEqual(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) },
                Calendar.getInstance().apply { time = date }) -> {
                "Tomorrow"
            }
            else -> SimpleDateFormat("EEEE, MMMM d", Locale.US).format(date)
        }
        dateSelectorView.dateText.text = nice
    }
}
