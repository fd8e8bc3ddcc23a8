/*
 * Shows the report form for the post or comment passed in the arguments. onCreate takes the bus
 * from the app component, onCreateView builds the view, and onViewCreated reads the arguments and
 * wires back and send. A send publishes one report on the bus and then pops this fragment.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.NestedComment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.SubmissionPreview

/**
 * The report screen of a post (KEY_SUBMISSION) or a comment (KEY_COMMENT): the reason is sent on
 * the ReportThingBus and the screen closes.
 */
class ReportThingFragment : Fragment() {
  lateinit var reportThingBus: ReportThingBus
  lateinit var reportThingView: ReportThingView

  override fun onCreate(savedInstanceState: Bundle?) {
    val component = SwishApplication._appComponent!! as DaggerAppComponent
    // Runs before super.onCreate. The !! and the cast throw unless the app component is set and is
    // a DaggerAppComponent.
    reportThingBus = component.reportThingBusProvider.get()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    reportThingView = ReportThingAndroidView(inflater, container)
    return reportThingView.rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val args = requireArguments()
    // Either key may be absent, and the cast to a nullable type then yields null.
    val submission = args.getSerializable("KEY_SUBMISSION") as SubmissionPreview?
    val comment = args.getSerializable("KEY_COMMENT") as NestedComment?
    reportThingView.setOnBackClickListener { parentFragmentManager.popBackStack() }
    // A submission takes precedence when both keys are set. With neither key, no report is sent,
    // but the screen still closes.
    reportThingView.setOnSendClickListener { reason ->
      if (submission != null) {
        reportThingBus._reports.accept(Triple(ReportThingBus.ThingType.SUBMISSION, submission.id, reason))
      } else if (comment != null) {
        reportThingBus._reports.accept(Triple(ReportThingBus.ThingType.COMMENT, comment.id, reason))
      }
      parentFragmentManager.popBackStack()
    }
  }
}
