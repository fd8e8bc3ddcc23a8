package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

/**
 * Success needs no action; only failure changes UI state.
 */
object SubmissionVoteCompleteHandler : () -> Unit {

  override fun invoke() {
    // Success, no need to perform any operation.
  }
}
