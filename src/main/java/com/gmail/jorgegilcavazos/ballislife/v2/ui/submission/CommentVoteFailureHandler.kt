/*
 * Error callback of onCommentVote: when the vote request fails, it puts back the vote the comment
 * had before the optimistic change.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

import net.zenvora.jraw.models.VoteDirection

class CommentVoteFailureHandler(private val viewModel: SubmissionViewModel,
                                private val commentId: String,
                                private val oldVote: VoteDirection) : (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    // Error, revert to old vote.
    viewModel.changeCommentVoteAndUpdateUI(commentId, oldVote)
  }
}
