/*
 * When a comment save request fails, sets the comment's saved flag back to the opposite of the
 * requested value.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

class CommentSaveFailureHandler(private val viewModel: SubmissionViewModel,
                                private val commentId: String, private val saved: Boolean) :
  (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    viewModel.changeCommentSaveStateAndUpdateUI(commentId, !saved)
  }
}
