/*
 * Inflates the highlights sorting sheet layout, looks up its required child views and wraps them
 * in a view binding. It then turns taps on the four sort options into Sorting values passed to
 * onSortSelectedListener. The listener is read at tap time, so a caller may set it after
 * construction; taps made before it is set do nothing.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2AccountBottomSheetDialogViewBinding
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.Sorting

import androidx.viewbinding.ViewBindings

class SortingBottomSheetAndroidView(
  inflater: LayoutInflater,
  parent: ViewGroup?
) : SortingBottomSheetView {

  val bindings: V2AccountBottomSheetDialogViewBinding

  override var onSortSelectedListener: ((Sorting) -> Unit)? = null

  init {
    // attachToRoot is false, so the view comes back unattached; the hosting fragment returns it
    // from onCreateView and the framework attaches it.
    val view = inflater.inflate(R.layout.v2_highlights_sorting_bottom_sheet_view, parent, false)

    // Fails on the first required child view that is missing.
    fun missing(id: Int): Nothing {
      val resourceName = view.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // Each lookup casts to the expected view type and calls missing when the view is absent, so
    // construction throws instead of leaving a null reference.
    val divider = (ViewBindings.findChildViewById(view, 2131362145) as View?) ?: missing(2131362145)
    val newSort = (ViewBindings.findChildViewById(view, 2131362615) as TextView?) ?: missing(2131362615)
    val title = (ViewBindings.findChildViewById(view, R.id.title) as TextView?)
      ?: missing(R.id.title)
    val topTodaySort = (ViewBindings.findChildViewById(view, 2131363006) as TextView?) ?: missing(2131363006)
    val topSeasonSort = (ViewBindings.findChildViewById(view, 2131363012) as TextView?) ?: missing(2131363012)
    val topWeekSort = (ViewBindings.findChildViewById(view, 2131363013) as TextView?) ?: missing(2131363013)

    // The root cast assumes the layout's top-level view is a ConstraintLayout; any other root type
    // throws ClassCastException here.
    bindings = V2AccountBottomSheetDialogViewBinding(
      view as ConstraintLayout, divider, newSort, title, topTodaySort, topSeasonSort, topWeekSort)

    // Each option maps to exactly one Sorting; the safe call drops the tap when no listener has
    // been set yet.
    newSort.setOnClickListener {
      onSortSelectedListener?.invoke(Sorting.NEW)
    }
    topTodaySort.setOnClickListener {
      onSortSelectedListener?.invoke(Sorting.TOP_DAY)
    }
    topWeekSort.setOnClickListener {
      onSortSelectedListener?.invoke(Sorting.TOP_WEEK)
    }
    topSeasonSort.setOnClickListener {
      onSortSelectedListener?.invoke(Sorting.TOP_SEASON)
    }
  }

  override fun getRootView(): View {
    return bindings.root
  }
}
