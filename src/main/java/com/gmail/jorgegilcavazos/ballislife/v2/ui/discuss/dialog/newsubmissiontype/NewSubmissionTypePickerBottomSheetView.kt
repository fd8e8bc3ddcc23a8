/*
 * View contract for the sheet that asks for a post type and reports the choice, SELF or LINK, to
 * one listener.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.newsubmissiontype

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission.Type

interface NewSubmissionTypePickerBottomSheetView : MVXView {
  fun setOnTypeSelectedListener(listener: (Type) -> Unit)
}
