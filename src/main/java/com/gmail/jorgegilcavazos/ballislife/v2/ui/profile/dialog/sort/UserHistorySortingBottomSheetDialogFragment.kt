/*
 * Hosts the sorting view inside a bottom sheet dialog, sends the user's choice to a shared
 * selection bus, and then closes. The bus is fetched in onCreate, the view is built in
 * onCreateView, and the listener is attached in onViewCreated. Android's fragment lifecycle runs
 * these in that order, so both lateinit fields are set before they are read.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.dialog.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gmail.jorgegilcavazos.ballislife.dagger.component.AppComponent
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.UserHistorySortingSelectionBus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UserHistorySortingBottomSheetDialogFragment : BottomSheetDialogFragment() {

  lateinit var sortingSelectionBus: UserHistorySortingSelectionBus

  lateinit var sortingBottomView: UserHistorySortingBottomSheetView

  override fun onCreate(savedInstanceState: Bundle?) {
    // This throws a NullPointerException if the application's component has not been set, and the
    // cast below fails unless the component is the generated Dagger class.
    val component: AppComponent = SwishApplication._appComponent!!
    sortingSelectionBus = (component as DaggerAppComponent).userHistorySortingSelectionBusProvider.get()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    sortingBottomView = UserHistorySortingBottomSheetAndroidView(inflater, container)
    return sortingBottomView.getRootView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The pair is pushed to the bus before dismiss(), so subscribers receive the choice even
    // though the sheet closes right away.
    sortingBottomView.setOnSortSelectedListener { sort, period ->
      sortingSelectionBus._sorting.accept(sort to period)
      dismiss()
    }
  }
}
