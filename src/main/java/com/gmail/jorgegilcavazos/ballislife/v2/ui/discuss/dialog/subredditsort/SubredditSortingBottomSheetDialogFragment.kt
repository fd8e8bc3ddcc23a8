/*
 * Bottom sheet that lets the user pick a feed sort and time period. The bus comes from the app
 * component in onCreate, and the view is built in onCreateView. Once a sort is picked, it is
 * published as a Pair on SortingSelectionBus and the sheet dismisses itself.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.subredditsort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.SortingSelectionBus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SubredditSortingBottomSheetDialogFragment : BottomSheetDialogFragment() {
  lateinit var sortingSelectionBus: SortingSelectionBus
  lateinit var sortingView: SubredditSortingBottomSheetView

  override fun onCreate(savedInstanceState: Bundle?) {
    val component = SwishApplication._appComponent!! as DaggerAppComponent
    sortingSelectionBus = component.sortingSelectionBusProvider2.get()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    sortingView = SubredditSortingBottomSheetAndroidView(inflater, container)
    return sortingView.getRootView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The pair is published before dismiss, so subscribers get the choice even as the sheet goes
    // away.
    sortingView.onSortSelectedListener = { sorting, timePeriod ->
      sortingSelectionBus._sorting.accept(sorting to timePeriod)
      dismiss()
    }
  }
}
