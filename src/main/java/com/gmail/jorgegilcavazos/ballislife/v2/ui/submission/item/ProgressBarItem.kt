/*
 * A list row that only shows a progress bar and has no data to bind.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.item

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2SubmissionProgressBarItemBinding
import com.xwray.groupie.viewbinding.BindableItem

/** The row shown between the post and its comments while the comments load. */
class ProgressBarItem : BindableItem<V2SubmissionProgressBarItemBinding>() {
  /**
   * Left empty because the row carries no data.
   */
  override fun bind(viewBinding: V2SubmissionProgressBarItemBinding, position: Int) {}

  override fun getLayout() = R.layout.v2_submission_progress_bar_item

  /**
   * Builds the binding by hand. The root must be a `FrameLayout` and must contain `progressBar`,
   * or the cast or the `!!` throws.
   */
  override fun initializeViewBinding(view: View) =
    V2SubmissionProgressBarItemBinding(view as FrameLayout, view.findViewById<ProgressBar>(R.id.progressBar)!!)
}
