/*
 * Casts each zipped result to Submission in zip's source order. Any other element type throws
 * ClassCastException, which fails the stream.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post

import io.reactivex.functions.Function
import net.zenvora.jraw.models.Submission

object SubmissionArrayMapper : Function<Array<Any>, List<Submission>> {
    override fun apply(data: Array<Any>): List<Submission> {
        val submissions = mutableListOf<Submission>()
        data.forEach { obj ->
            val submission = obj as Submission
            submissions.add(submission)
        }

        return submissions
    }
}
