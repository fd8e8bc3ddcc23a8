/*
 * A comment passes only if all three tests hold.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import io.reactivex.functions.Predicate
import net.zenvora.jraw.models.Comment
import java.util.Date

/**
 * Lets through comments of the game's threads created after the given date, except the user's
 * own comments, which are already shown.
 */
class IgnoreBeforePredicate(
    private val model: LiveViewModel,
    private val after: Date?
) : Predicate<Comment> {
    /**
     * A null after skips the date test. The date test is strict, so a comment created exactly at
     * after fails. Each candidate id gets a t3_ prefix before it is compared with
     * submissionFullName, so the ids are expected without that prefix.
     */
    override fun test(comment: Comment): Boolean =
        (after == null || comment.created.after(after)) &&
            comment.id !in model.commentIdsToIgnore &&
            model.candidateSubmissionIds.any { "t3_$it" == comment.submissionFullName }
}
