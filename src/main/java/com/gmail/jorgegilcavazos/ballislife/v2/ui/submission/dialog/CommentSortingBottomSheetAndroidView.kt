/*
 * Builds the comment-sort sheet and wires each button to its sort. A tap passes that sort to
 * whatever listener is set.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gmail.jorgegilcavazos.ballislife.R
import net.zenvora.jraw.models.CommentSort

/** One row per comment sort; a tap picks it. */
class CommentSortingBottomSheetAndroidView(inflater: LayoutInflater, container: ViewGroup?) :
  CommentSortingBottomSheetView {
  private val root: View = inflater.inflate(R.layout.v2_submission_comment_sorting_bottom_sheet_view, container, false)
  /**
   * Null until `setOnSortSelectedListener` runs, so taps before then do nothing.
   */
  private var onSortSelectedListener: ((CommentSort) -> Unit)? = null

  init {
    // There is one entry per sort button. `!!` throws at construction if the layout lacks any of
    // these ids.
    mapOf(
      R.id.confidenceButton to CommentSort.CONFIDENCE,
      R.id.topButton to CommentSort.TOP,
      R.id.newButton to CommentSort.NEW,
      R.id.controversialButton to CommentSort.CONTROVERSIAL,
      R.id.oldButton to CommentSort.OLD,
      R.id.randomButton to CommentSort.RANDOM
    ).forEach { (id, sort) ->
      root.findViewById<View>(id)!!.setOnClickListener { onSortSelectedListener?.invoke(sort) }
    }
  }

  override fun getRootView(): View = root

  /**
   * Replaces any earlier listener, because only one is kept.
   */
  override fun setOnSortSelectedListener(onSortSelectedListener: (CommentSort) -> Unit) {
    this.onSortSelectedListener = onSortSelectedListener
  }
}
