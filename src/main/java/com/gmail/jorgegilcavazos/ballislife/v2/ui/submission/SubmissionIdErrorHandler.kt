package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

/**
 * Ignores the error and leaves the loading-submission flag unchanged.
 */
object SubmissionIdErrorHandler: (Throwable) -> Unit {

  override fun invoke(p1: Throwable) {
  }
}
