/*
 * When a vote request fails, puts the comment's earlier vote back through
 * changeCommentVoteAndUpdateUI, undoing what onVote showed.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post

import net.zenvora.jraw.models.VoteDirection

class VoteErrorHandler(
    private val model: PostViewModel,
    private val commentId: String,
    private val oldVote: VoteDirection
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.changeCommentVoteAndUpdateUI(
            commentId,
            oldVote
        )
    }
}
