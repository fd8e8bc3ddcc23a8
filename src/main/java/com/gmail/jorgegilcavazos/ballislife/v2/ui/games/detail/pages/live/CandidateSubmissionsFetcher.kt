/*
 * Turns a client into one Single that reads each id in submissionIds through
 * submission(id).inspect() and zips the results into a list, in id order, via
 * SubmissionArrayToList.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.models.Submission

/** Reads every candidate submission; one failure fails the whole fetch. */
class CandidateSubmissionsFetcher(
    private val submissionIds: List<String>
) : Function<RedditClient, SingleSource<List<Submission>>> {
    /**
     * fromCallable delays each read until subscription; the unchecked cast only narrows the zipped
     * result to List<Submission>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(client: RedditClient): SingleSource<List<Submission>> =
        Single.zip(
            submissionIds.map { id -> Single.fromCallable { client.submission(id).inspect() } },
            SubmissionArrayToList
        ).map { it as List<Submission> }
}
