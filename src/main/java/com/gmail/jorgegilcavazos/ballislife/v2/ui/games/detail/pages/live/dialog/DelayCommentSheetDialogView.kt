/*
 * Contract for the delay picker sheet: the presenter marks the current Delay with setSelected and
 * learns of taps through a listener that may stay null.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.dialog

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.DelaySelectionBus

interface DelayCommentSheetDialogView : MVXView {

  fun setSelected(delay: DelaySelectionBus.Delay)

  /** Called with the delay the user taps. */
  var onDelaySelectedChangeListener: ((DelaySelectionBus.Delay) -> Unit)?
}
