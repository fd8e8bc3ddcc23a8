/*
 * Bottom sheet for the post screen's comment sort. A pick is published on
 * `CommentSortingSelectionBus` and the sheet closes.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.CommentSortingSelectionBus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Picks the comment sort of the post screen and closes. */
class CommentSortingBottomSheetDialogFragment : BottomSheetDialogFragment() {
  lateinit var sortingSelectionBus: CommentSortingSelectionBus
  lateinit var sortingView: CommentSortingBottomSheetView

  override fun onCreate(savedInstanceState: Bundle?) {
    // The bus is taken from the app component before `super.onCreate`; `!!` throws if it is null.
    val component = SwishApplication._appComponent!! as DaggerAppComponent
    sortingSelectionBus = component.commentSortingSelectionBusProvider.get()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    sortingView = CommentSortingBottomSheetAndroidView(inflater, container)
    return sortingView.rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The sort is emitted before `dismiss`, so subscribers get it even as the sheet closes.
    sortingView.setOnSortSelectedListener { sort ->
      sortingSelectionBus._sorting.accept(sort)
      dismiss()
    }
  }
}
