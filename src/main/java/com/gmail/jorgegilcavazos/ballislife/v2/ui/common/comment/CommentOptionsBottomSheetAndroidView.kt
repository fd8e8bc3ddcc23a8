/*
 * Inflates the comment options bottom sheet and forwards taps on its hide, report and block
 * buttons to callbacks that the caller sets later. Each button listener reads its callback field
 * at click time. A callback set after inflation still takes effect, and a tap before one is set
 * does nothing.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.comment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gmail.jorgegilcavazos.ballislife.databinding.V2CommentOptionsBottomSheetViewBinding

class CommentOptionsBottomSheetAndroidView(
  inflater: LayoutInflater,
  viewGroup: ViewGroup?
) : CommentOptionsBottomSheetView {
  /**
   * JvmName renames the generated setter, since its default name and signature would clash on the
   * JVM with the interface method setOnHideClickListener.
   */
  @set:JvmName("assignOnHideClickListener")
  var onHideClickListener: (() -> Unit)? = null
  @set:JvmName("assignOnReportClickListener")
  var onReportClickListener: (() -> Unit)? = null
  @set:JvmName("assignOnBlockClickListener")
  var onBlockClickListener: (() -> Unit)? = null
  val bindings = V2CommentOptionsBottomSheetViewBinding.inflate(inflater, viewGroup, false).apply {
    hideButton.setOnClickListener { onHideClickListener?.invoke() }
    reportButton.setOnClickListener { onReportClickListener?.invoke() }
    blockButton.setOnClickListener { onBlockClickListener?.invoke() }
  }

  override fun getRootView(): View = this.bindings.root

  override fun setOnHideClickListener(onHideClickListener: () -> Unit) {
    this.onHideClickListener = onHideClickListener
  }

  override fun setOnReportClickListener(onReportClickListener: () -> Unit) {
    this.onReportClickListener = onReportClickListener
  }

  override fun setOnBlockClickListener(onBlockClickListener: () -> Unit) {
    this.onBlockClickListener = onBlockClickListener
  }
}
