/*
 * Emits the Comment returned by submission.reply(body) as its only value.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.references.SubmissionReference

/** Posts body as a top-level comment of the submission. */
class CommentSubmitter(
    private val submission: SubmissionReference,
    private val body: String
) : SingleOnSubscribe<Comment> {
    /**
     * reply runs on the subscribing thread and blocks it; if reply throws, onSuccess is never
     * reached.
     */
    override fun subscribe(emitter: SingleEmitter<Comment>) {
        emitter.onSuccess(submission.reply(body))
    }
}
