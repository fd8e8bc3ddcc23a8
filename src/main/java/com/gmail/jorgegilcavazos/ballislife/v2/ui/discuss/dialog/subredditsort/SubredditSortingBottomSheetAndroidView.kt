/*
 * Builds the sort-choice sheet for a subreddit feed and reports the user's pick as a SubredditSort
 * plus TimePeriod through onSortSelectedListener. Hot, best, new and rising report at once, while
 * controversial and top each open a group of six time-period buttons that report the chosen
 * period. The only state is the visibility of those buttons: the header clicks read it to toggle,
 * and setControversialExpanded and setTopExpanded write it. Each of those two methods collapses
 * the other group when it expands its own, so at most one group shows.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.subredditsort

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gmail.jorgegilcavazos.ballislife.databinding.V2DiscussSubredditSortingBottomSheetViewBinding

import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.TimePeriod
import net.zenvora.jraw.pagination.Paginator

class SubredditSortingBottomSheetAndroidView(
  inflater: LayoutInflater,
  parent: ViewGroup?
) : SubredditSortingBottomSheetView {
  /**
   * Left null until a caller assigns it, so clicks made before then are dropped by the safe call
   * rather than failing.
   */
  override var onSortSelectedListener: ((SubredditSort, TimePeriod) -> Unit)? = null

  /**
   * Passing false leaves attaching the inflated root to the caller, who gets it through
   * getRootView.
   */
  private val bindings: V2DiscussSubredditSortingBottomSheetViewBinding =
    V2DiscussSubredditSortingBottomSheetViewBinding.inflate(
      inflater,
      parent,
      false
    )

  init {
    // Sorts with no period choice still pass Paginator.DEFAULT_TIME_PERIOD so the listener always
    // receives both values.
    bindings.hotButton.setOnClickListener { onSortSelectedListener?.invoke(SubredditSort.HOT, Paginator.DEFAULT_TIME_PERIOD) }
    bindings.bestButton.setOnClickListener { onSortSelectedListener?.invoke(SubredditSort.BEST, Paginator.DEFAULT_TIME_PERIOD) }
    bindings.newButton.setOnClickListener { onSortSelectedListener?.invoke(SubredditSort.NEW, Paginator.DEFAULT_TIME_PERIOD) }
    bindings.risingButton.setOnClickListener { onSortSelectedListener?.invoke(SubredditSort.RISING, Paginator.DEFAULT_TIME_PERIOD) }

    bindings.controversialButton.setOnClickListener {
      // The hour button stands for the whole group, since the expand methods always set all six
      // buttons to the same visibility.
      val isExpanded = bindings.controversialHourButton.visibility == View.VISIBLE
      setControversialExpanded(!isExpanded)
    }

    // Each period button reports only its own SubredditSort and TimePeriod pair and never
    // collapses its group.
    bindings.controversialHourButton.setOnClickListener { onSortSelectedListener?.invoke(SubredditSort.CONTROVERSIAL, TimePeriod.HOUR) }
    bindings.controversialDayButton.setOnClickListener { onSortSelectedListener?.invoke(SubredditSort.CONTROVERSIAL, TimePeriod.DAY) }
    bindings.controversialWeekButton.setOnClickListener { onSortSelectedListener?.invoke(SubredditSort.CONTROVERSIAL, TimePeriod.WEEK) }
    bindings.controversialMonthButton.setOnClickListener { onSortSelectedListener?.invoke(SubredditSort.CONTROVERSIAL, TimePeriod.MONTH) }
    bindings.controversialYearButton.setOnClickListener { onSortSelectedListener?.invoke(SubredditSort.CONTROVERSIAL, TimePeriod.YEAR) }
    bindings.controversialAllButton.setOnClickListener { onSortSelectedListener?.invoke(SubredditSort.CONTROVERSIAL, TimePeriod.ALL) }

    bindings.topButton.setOnClickListener {
      val isExpanded = bindings.topHourButton.visibility == View.VISIBLE
      setTopExpanded(!isExpanded)
    }

    bindings.topHourButton.setOnClickListener { onSortSelectedListener?.invoke(SubredditSort.TOP, TimePeriod.HOUR) }
    bindings.topDayButton.setOnClickListener { onSortSelectedListener?.invoke(SubredditSort.TOP, TimePeriod.DAY) }
    bindings.topWeekButton.setOnClickListener { onSortSelectedListener?.invoke(SubredditSort.TOP, TimePeriod.WEEK) }
    bindings.topMonthButton.setOnClickListener { onSortSelectedListener?.invoke(SubredditSort.TOP, TimePeriod.MONTH) }
    bindings.topYearButton.setOnClickListener { onSortSelectedListener?.invoke(SubredditSort.TOP, TimePeriod.YEAR) }
    bindings.topAllButton.setOnClickListener { onSortSelectedListener?.invoke(SubredditSort.TOP, TimePeriod.ALL) }

    // Runs after the listeners are wired so the sheet opens with both period groups hidden.
    setControversialExpanded(false)
    setTopExpanded(false)
  }

  override fun getRootView(): View = bindings.rootView

  /**
   * GONE rather than INVISIBLE removes the buttons from layout, so the sheet shrinks when a group
   * closes.
   */
  fun setControversialExpanded(isExpanded: Boolean) {
    bindings.controversialHourButton.visibility = if (isExpanded) View.VISIBLE else View.GONE
    bindings.controversialDayButton.visibility = if (isExpanded) View.VISIBLE else View.GONE
    bindings.controversialWeekButton.visibility = if (isExpanded) View.VISIBLE else View.GONE
    bindings.controversialMonthButton.visibility = if (isExpanded) View.VISIBLE else View.GONE
    bindings.controversialYearButton.visibility = if (isExpanded) View.VISIBLE else View.GONE
    bindings.controversialAllButton.visibility = if (isExpanded) View.VISIBLE else View.GONE

    // Only one can be expanded at a time.
    if (isExpanded) setTopExpanded(false)
  }

  /**
   * The cross call cannot loop: setTopExpanded(true) calls setControversialExpanded(false), and
   * the false branch makes no further call.
   */
  fun setTopExpanded(isExpanded: Boolean) {
    bindings.topHourButton.visibility = if (isExpanded) View.VISIBLE else View.GONE
    bindings.topDayButton.visibility = if (isExpanded) View.VISIBLE else View.GONE
    bindings.topWeekButton.visibility = if (isExpanded) View.VISIBLE else View.GONE
    bindings.topMonthButton.visibility = if (isExpanded) View.VISIBLE else View.GONE
    bindings.topYearButton.visibility = if (isExpanded) View.VISIBLE else View.GONE
    bindings.topAllButton.visibility = if (isExpanded) View.VISIBLE else View.GONE

    // Only one can be expanded at a time.
    if (isExpanded) setControversialExpanded(false)
  }
}
