/*
 * Shows the sorting sheet as a bottom sheet dialog, forwards the chosen Sorting to the shared
 * SortingSelectionBus, then closes itself. The bus is fetched in onCreate, the view is built in
 * onCreateView and the listener is wired in onViewCreated. That order sets both lateinit fields
 * before the listener can use them.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gmail.jorgegilcavazos.ballislife.dagger.component.AppComponent
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.Sorting
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.SortingSelectionBus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SortingBottomSheetDialogFragment : BottomSheetDialogFragment() {

  lateinit var sortingBottomView: SortingBottomSheetView
  lateinit var sortingSelectionBus: SortingSelectionBus

  override fun onCreate(savedInstanceState: Bundle?) {
    // The !! throws if the application component does not exist yet, and the cast assumes it is
    // the generated DaggerAppComponent.
    val component: AppComponent = SwishApplication._appComponent!!
    sortingSelectionBus = (component as DaggerAppComponent).sortingSelectionBusProvider.get()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // container only supplies layout parameters for inflation; the returned root is not attached
    // to it.
    sortingBottomView = SortingBottomSheetAndroidView(inflater, container)
    return sortingBottomView.getRootView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The choice is emitted on the bus before dismiss(), so it is delivered even though the dialog
    // is closing.
    sortingBottomView.onSortSelectedListener = { sorting: Sorting ->
      sortingSelectionBus._sorting.accept(sorting)
      dismiss()
    }
  }
}
