/*
 * On success, clears loading and emits the new submission's id on openSubmission, called on the
 * view model's ui scheduler.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission

import net.zenvora.jraw.references.SubmissionReference

class SubmitFormSuccessHandler(
  private val viewModel: CreateSubmissionViewModel
) : (SubmissionReference) -> Unit {

  override fun invoke(submission: SubmissionReference) {
    viewModel._loading.value = false
    viewModel._openSubmission.accept(submission.id)
  }
}
