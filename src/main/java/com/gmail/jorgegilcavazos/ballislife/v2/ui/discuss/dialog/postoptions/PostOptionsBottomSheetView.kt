/*
 * View contract for the post options sheet, exposing settable hide, report and block listeners
 * that may be null.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.postoptions

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView

interface PostOptionsBottomSheetView : MVXView {
  var onHideClickListener: (() -> Unit)?
  var onReportClickListener: (() -> Unit)?
  var onBlockClickListener: (() -> Unit)?
}
