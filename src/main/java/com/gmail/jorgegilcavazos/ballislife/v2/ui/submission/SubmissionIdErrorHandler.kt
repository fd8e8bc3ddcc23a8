package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

/**
 * Ends the loading-submission flag, so the loading indicator goes away.
 */
class SubmissionIdErrorHandler(private val viewModel: SubmissionViewModel): (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    viewModel._loadingSubmission.value = false
  }
}
