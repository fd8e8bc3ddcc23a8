package com.gmail.jorgegilcavazos.ballislife.v2.ui.base

import android.content.Context
import android.view.View

interface MVXView {
  /**
   * Read from rootView, so rootView must be available before context is used.
   */
  val context: Context get() = rootView.context
  val rootView: View
}
