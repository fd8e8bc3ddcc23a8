/*
 * Shows the type picker as a bottom sheet and, once a type is chosen, opens the submission form
 * for the subreddit passed in the arguments. onCreate reads the subreddit, onCreateView builds the
 * picker, and onViewCreated wires its callback, so both lateinit fields are set before use. A
 * selection dismisses the sheet and replaces the activity's content with a
 * CreateSubmissionFragment, added to the back stack.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.newsubmissiontype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.commit

import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission.CreateSubmissionFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Subreddit
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NewSubmissionTypePickerBottomSheetDialogFragment : BottomSheetDialogFragment() {
  private lateinit var pickerView: NewSubmissionTypePickerBottomSheetView
  private lateinit var subreddit: Subreddit

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    subreddit = requireArguments().getSerializable("KEY_SUBREDDIT") as Subreddit
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    pickerView = NewSubmissionTypePickerBottomSheetAndroidView(inflater, container)
    return pickerView.getRootView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    pickerView.setOnTypeSelectedListener { type ->
      dismiss()
      requireActivity().supportFragmentManager.commit {
        replace(
          android.R.id.content,
          CreateSubmissionFragment().apply {
            // The labelled this is needed because inside apply, this is the new fragment, not the
            // picker.
            arguments = bundleOf("KEY_TYPE" to type, "KEY_SUBREDDIT" to this@NewSubmissionTypePickerBottomSheetDialogFragment.subreddit)
          },
          "CREATE_SUBMISSION_FRAGMENT_TAG"
        )
        addToBackStack(null)
      }
    }
  }
}
