/*
 * Builds the view for the post options bottom sheet. It inflates a layout, binds it, and forwards
 * taps on its hide, report and block buttons to three callbacks that the hosting fragment can
 * replace.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.postoptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2CommentOptionsBottomSheetViewBinding

class PostOptionsBottomSheetAndroidView(
  inflater: LayoutInflater,
  container: ViewGroup?,
) : PostOptionsBottomSheetView {
  /**
   * Each callback is looked up only when its button is tapped, so it can be assigned after
   * construction. While a callback is null, its tap does nothing.
   */
  override var onHideClickListener: (() -> Unit)? = null
  override var onReportClickListener: (() -> Unit)? = null
  override var onBlockClickListener: (() -> Unit)? = null

  val bindings: V2CommentOptionsBottomSheetViewBinding =
    V2CommentOptionsBottomSheetViewBinding.bind(
      inflater.inflate(R.layout.v2_discuss_post_options_bottom_sheet_view, container, false)
    )

  override fun getRootView(): View = bindings.root

  init {
    bindings.hideButton.setOnClickListener { onHideClickListener?.invoke() }
    bindings.reportButton.setOnClickListener { onReportClickListener?.invoke() }
    bindings.blockButton.setOnClickListener { onBlockClickListener?.invoke() }
  }
}
