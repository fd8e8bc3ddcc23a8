/*
 * Shows the options sheet for one submission passed in the arguments. onCreate takes the shared
 * PostOptionsBus from the app component and reads the submission, onCreateView builds the view,
 * and onViewCreated wires the view's callbacks. Hide and block publish that option paired with the
 * submission on the bus, report opens a report screen, and every choice then dismisses the sheet.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.postoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.report.ReportThingFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.PostOptionsBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.SubmissionPreview
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PostOptionsBottomSheetDialogFragment : BottomSheetDialogFragment() {
  lateinit var postOptionsBus: PostOptionsBus

  lateinit var submission: SubmissionPreview
  lateinit var postOptionsBottomSheetView: PostOptionsBottomSheetView

  override fun onCreate(savedInstanceState: Bundle?) {
    // Throws if the application component is not yet set. The bus is fetched before super.onCreate
    // so it is in place before the superclass's lifecycle work runs.
    val component = SwishApplication._appComponent!!
    postOptionsBus = (component as DaggerAppComponent).postOptionsBusProvider.get()
    super.onCreate(savedInstanceState)

    // The arguments must hold a SubmissionPreview under KEY_SUBMISSION, or this throws.
    submission = requireArguments().getSerializable("KEY_SUBMISSION") as SubmissionPreview
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    postOptionsBottomSheetView =
      PostOptionsBottomSheetAndroidView(inflater = inflater, container = container)

    return postOptionsBottomSheetView.rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    postOptionsBottomSheetView.onHideClickListener = {
      postOptionsBus._options.accept(Pair(PostOptionsBus.Option.HIDE, submission))
      dismiss()
    }

    // The report screen is added to the activity's fragment manager over its content view, so it
    // stays after this sheet is dismissed, and back pops it.
    postOptionsBottomSheetView.onReportClickListener = {
      requireActivity().supportFragmentManager
        .beginTransaction()
        .add(
          android.R.id.content,
          ReportThingFragment().apply {
            arguments = bundleOf("KEY_SUBMISSION" to submission)
          },
          "REPORT_THING"
        )
        .addToBackStack(null)
        .commit()
      dismiss()
    }

    postOptionsBottomSheetView.onBlockClickListener = {
      postOptionsBus._options.accept(Pair(PostOptionsBus.Option.BLOCK, submission))
      dismiss()
    }
  }
}
