/*
 * On a failed submission, clears loading and fires one sendFailure event; it does not use the
 * throwable.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission

class SubmitFormErrorHandler(
  private val viewModel: CreateSubmissionViewModel
) : (Throwable) -> Unit {

  override fun invoke(throwable: Throwable) {
    viewModel._loading.value = false
    viewModel._sendFailure.accept(Unit)
  }
}
