/*
 * Offers hide, report and block for one comment in a bottom sheet. The comment comes from the
 * KEY_COMMENT argument. Hide and block publish the choice with the comment on the shared
 * CommentOptionsBus and then close the sheet. Report opens ReportThingFragment over the activity's
 * content instead. The bus is taken from the application component in onCreate, before any click
 * can occur.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.report.ReportThingFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.NestedComment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.CommentOptionsBus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Hide, report or block the author of the comment given in KEY_COMMENT. */
class CommentOptionsBottomSheetDialogFragment : BottomSheetDialogFragment() {
  lateinit var commentOptionsBus: CommentOptionsBus
  lateinit var optionsView: CommentOptionsBottomSheetView

  override fun onCreate(savedInstanceState: Bundle?) {
    // Requires the application to have built the component. The cast reaches the provider fields
    // of the concrete component.
    val component = SwishApplication._appComponent!! as DaggerAppComponent
    commentOptionsBus = component.commentOptionsBusProvider.get()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    optionsView = CommentOptionsBottomSheetAndroidView(inflater, container)
    return optionsView.rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The argument must be present and hold a NestedComment, otherwise this throws.
    val comment = requireArguments().getSerializable("KEY_COMMENT") as NestedComment
    optionsView.setOnHideClickListener {
      commentOptionsBus._options.accept(CommentOptionsBus.Option.HIDE to comment)
      dismiss()
    }
    optionsView.setOnBlockClickListener {
      commentOptionsBus._options.accept(CommentOptionsBus.Option.BLOCK to comment)
      dismiss()
    }
    optionsView.setOnReportClickListener {
      // Uses the activity's fragment manager so that the report screen outlives this dismissed
      // sheet, and Back closes it.
      requireActivity().supportFragmentManager.beginTransaction()
        .add(android.R.id.content, ReportThingFragment().apply {
          arguments = bundleOf("KEY_COMMENT" to comment)
        }, "REPORT_THING")
        .addToBackStack("REPORT_THING")
        .commit()
      dismiss()
    }
  }
}
