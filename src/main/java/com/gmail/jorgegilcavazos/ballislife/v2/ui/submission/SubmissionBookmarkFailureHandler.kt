/*
 * When a bookmark request fails, flips the submission's saved flag back to !saved and reposts it;
 * it does nothing if no submission is loaded.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

class SubmissionBookmarkFailureHandler(private val viewModel: SubmissionViewModel,
                                       private val saved: Boolean) : (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    viewModel._submission.value?.let {
      it.saved = !saved
      viewModel._submission.value = it
    }
  }
}
