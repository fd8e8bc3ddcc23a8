/*
 * Builds the sorting sheet's content from a generated binding and turns each button tap into a
 * sort-and-time-period pair handed to one listener. Hot and New always report the paginator's
 * default time period. Controversial and Top each own six period buttons that sit behind a header
 * which shows or hides them. The two groups are kept mutually exclusive, so opening one closes the
 * other, and both start closed.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.dialog.sort

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.gmail.jorgegilcavazos.ballislife.databinding.V2ProfileUserHistorySortingBottomSheetViewBinding

import net.zenvora.jraw.models.TimePeriod
import net.zenvora.jraw.models.UserHistorySort
import net.zenvora.jraw.pagination.Paginator

class UserHistorySortingBottomSheetAndroidView(
  inflater: LayoutInflater,
  group: ViewGroup?
) : UserHistorySortingBottomSheetView {

  /**
   * Passing false leaves the root unattached; group only supplies layout parameters, and the
   * caller decides where the root view goes.
   */
  private val bindings =
    V2ProfileUserHistorySortingBottomSheetViewBinding.inflate(inflater, group, false)

  /**
   * Stays null until setOnSortSelectedListener runs; every handler calls it with a safe call, so
   * taps made before then are ignored.
   */
  private var onSortSelectedListener: ((UserHistorySort, TimePeriod) -> Unit)? = null

  init {
    bindings.hotButton.setOnClickListener {
      onSortSelectedListener?.invoke(
        UserHistorySort.HOT,
        Paginator.DEFAULT_TIME_PERIOD
      )
    }
    bindings.newButton.setOnClickListener {
      onSortSelectedListener?.invoke(
        UserHistorySort.NEW,
        Paginator.DEFAULT_TIME_PERIOD
      )
    }

    bindings.controversialHeader.setOnClickListener {
      // The hour button stands in for the whole group because setControversialExpanded sets all
      // six together; if it is hidden, true is passed and the group opens.
      setControversialExpanded(!bindings.controversialHourButton.isVisible)
    }
    bindings.topHeader.setOnClickListener {
      // Same toggle as above, using topHourButton as the marker for the Top group.
      setTopExpanded(!bindings.topHourButton.isVisible)
    }

    /* Controversial listeners */
    bindings.controversialHourButton.setOnClickListener {
      onSortSelectedListener?.invoke(
        UserHistorySort.CONTROVERSIAL,
        TimePeriod.HOUR
      )
    }
    bindings.controversialDayButton.setOnClickListener {
      onSortSelectedListener?.invoke(
        UserHistorySort.CONTROVERSIAL,
        TimePeriod.DAY
      )
    }
    bindings.controversialWeekButton.setOnClickListener {
      onSortSelectedListener?.invoke(
        UserHistorySort.CONTROVERSIAL,
        TimePeriod.WEEK
      )
    }
    bindings.controversialMonthButton.setOnClickListener {
      onSortSelectedListener?.invoke(
        UserHistorySort.CONTROVERSIAL,
        TimePeriod.MONTH
      )
    }
    bindings.controversialYearButton.setOnClickListener {
      onSortSelectedListener?.invoke(
        UserHistorySort.CONTROVERSIAL,
        TimePeriod.YEAR
      )
    }
    bindings.controversialAllButton.setOnClickListener {
      onSortSelectedListener?.invoke(
        UserHistorySort.CONTROVERSIAL,
        TimePeriod.ALL
      )
    }

    /* Top listeners */
    bindings.topHourButton.setOnClickListener {
      onSortSelectedListener?.invoke(
        UserHistorySort.TOP,
        TimePeriod.HOUR
      )
    }
    bindings.topDayButton.setOnClickListener {
      onSortSelectedListener?.invoke(
        UserHistorySort.TOP,
        TimePeriod.DAY
      )
    }
    bindings.topWeekButton.setOnClickListener {
      onSortSelectedListener?.invoke(
        UserHistorySort.TOP,
        TimePeriod.WEEK
      )
    }
    bindings.topMonthButton.setOnClickListener {
      onSortSelectedListener?.invoke(
        UserHistorySort.TOP,
        TimePeriod.MONTH
      )
    }
    bindings.topYearButton.setOnClickListener {
      onSortSelectedListener?.invoke(
        UserHistorySort.TOP,
        TimePeriod.YEAR
      )
    }
    bindings.topAllButton.setOnClickListener {
      onSortSelectedListener?.invoke(
        UserHistorySort.TOP,
        TimePeriod.ALL
      )
    }

    // Closing both groups at start leaves only the headers, Hot and New visible.
    setControversialExpanded(false)
    setTopExpanded(false)
  }

  /**
   * Sets all six Controversial period buttons to the same visibility, which keeps the header
   * toggle's single-button check valid.
   */
  fun setControversialExpanded(expanded: Boolean) {
    bindings.controversialHourButton.isVisible = expanded
    bindings.controversialDayButton.isVisible = expanded
    bindings.controversialWeekButton.isVisible = expanded
    bindings.controversialMonthButton.isVisible = expanded
    bindings.controversialYearButton.isVisible = expanded
    bindings.controversialAllButton.isVisible = expanded
    // Only expanding calls the other setter, and always with false, so the mutual calls stop after
    // one step: setControversialExpanded(true) calls setTopExpanded(false), which calls nothing
    // further.
    if (expanded) {
      setTopExpanded(false)
    }
  }

  fun setTopExpanded(expanded: Boolean) {
    bindings.topHourButton.isVisible = expanded
    bindings.topDayButton.isVisible = expanded
    bindings.topWeekButton.isVisible = expanded
    bindings.topMonthButton.isVisible = expanded
    bindings.topYearButton.isVisible = expanded
    bindings.topAllButton.isVisible = expanded
    // Mirrors the Controversial rule, so at most one period group is visible at a time.
    if (expanded) {
      setControversialExpanded(false)
    }
  }

  override fun setOnSortSelectedListener(onSortSelectedListener: (UserHistorySort, TimePeriod) -> Unit) {
    this.onSortSelectedListener = onSortSelectedListener
  }

  override fun getRootView(): View = bindings.root

}
