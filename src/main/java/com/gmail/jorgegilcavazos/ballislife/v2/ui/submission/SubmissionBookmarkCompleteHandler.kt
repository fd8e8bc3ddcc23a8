/*
 * Success callback for bookmarking; onSubmissionBookmarkChange has already updated the shown
 * submission.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

object SubmissionBookmarkCompleteHandler: () -> Unit {
  override fun invoke() {}
}
