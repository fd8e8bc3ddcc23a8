/*
 * Builds the bottom-sheet view for choosing a submission type. It inflates the picker layout
 * without attaching it to the parent, checks that the four required children exist, and wraps them
 * in a binding. The owning fragment uses getRootView as its content. It registers one callback
 * through setOnTypeSelectedListener, which puts click handlers on the two LinearLayout option
 * rows.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.newsubmissiontype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2GameDayViewBinding
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission.Type
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.item.SharedClickListener3

import androidx.viewbinding.ViewBindings

class NewSubmissionTypePickerBottomSheetAndroidView(
  inflater: LayoutInflater,
  parent: ViewGroup?
) : NewSubmissionTypePickerBottomSheetView {

  private val bindings: V2GameDayViewBinding = bind(
    inflater.inflate(R.layout.v2_create_submission_type_picker_bottom_sheet_view, parent, false)
  )

  // Looks up the required child views, failing with the id of the first one that is missing.
  private fun bind(view: View): V2GameDayViewBinding {
    // missingId is moved forward before each lookup, so when a lookup returns null it names the
    // view that failed; the lookups run in order and stop at the first miss.
    var missingId = 2131362145
    val divider = ViewBindings.findChildViewById(view, 2131362145) as View?
    if (divider != null) {
      missingId = 2131362450
      val linkPostButton = ViewBindings.findChildViewById(view, 2131362450) as LinearLayout?
      if (linkPostButton != null) {
        missingId = 2131362927
        val textPostButton = ViewBindings.findChildViewById(view, 2131362927) as LinearLayout?
        if (textPostButton != null) {
          missingId = R.id.title
          val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
          if (title != null) {
            return V2GameDayViewBinding(view as ConstraintLayout, divider, linkPostButton, textPostButton, title)
          }
        }
      }
    }
    // getResourceName turns the numeric id into its resource name for the message, and throws on
    // its own if the id is not a known resource.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun getRootView(): View = bindings.rootView as ConstraintLayout

  /**
   * Each option gets its own click listener, and both forward to listener.
   */
  override fun setOnTypeSelectedListener(listener: Function1<Type, Unit>) {
    (bindings.swipeRefreshLayout as LinearLayout).setOnClickListener(SharedClickListener3(listener))
    (bindings.recyclerView as LinearLayout).setOnClickListener { listener(Type.LINK) }
  }
}
