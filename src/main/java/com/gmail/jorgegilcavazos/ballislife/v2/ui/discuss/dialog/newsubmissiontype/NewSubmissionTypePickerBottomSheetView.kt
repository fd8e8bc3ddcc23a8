package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.newsubmissiontype

import android.view.View
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission.Type

interface NewSubmissionTypePickerBottomSheetView {
  fun getRootView(): View
  fun setOnTypeSelectedListener(function: (Type) -> Unit)
}
