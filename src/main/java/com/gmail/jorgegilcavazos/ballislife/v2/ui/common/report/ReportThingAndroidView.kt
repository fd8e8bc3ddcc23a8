/*
 * Inflates the report form and wires its back and send buttons; no click does anything until a
 * listener setter has been called.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.gmail.jorgegilcavazos.ballislife.R

class ReportThingAndroidView(inflater: LayoutInflater, container: ViewGroup?) : ReportThingView {
  private val root: View = inflater.inflate(R.layout.v2_report_thing_view, container, false)

  override fun getRootView(): View = root

  override fun setOnBackClickListener(listener: () -> Unit) {
    root.findViewById<View>(R.id.backButton)!!.setOnClickListener { listener() }
  }

  override fun setOnSendClickListener(listener: (String) -> Unit) {
    root.findViewById<View>(R.id.sendButton)!!.setOnClickListener {
      // The reason is read at tap time, and a blank reason such as "   " never reaches the
      // listener.
      val reason = root.findViewById<EditText>(R.id.reasonEditText)!!.text.toString()
      if (reason.isNotBlank()) listener(reason)
    }
  }
}
