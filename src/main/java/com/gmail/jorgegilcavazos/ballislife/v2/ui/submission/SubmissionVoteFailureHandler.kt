/*
 * Restores the submission's previous vote when the vote request started by onSubmissionVoteChange
 * fails.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

import net.zenvora.jraw.models.VoteDirection

class SubmissionVoteFailureHandler(private val viewModel: SubmissionViewModel,
                                   private val oldVote: VoteDirection) : (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    // Error, revert to old vote.
    viewModel.changeSubmissionVoteAndUpdateUI(oldVote)
  }
}
