package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import io.reactivex.Single
import io.reactivex.functions.Function
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.models.Submission

class SubmissionSingleMapper(val submission: Submission): Function<RedditClient, Any> {
    override fun apply(client: RedditClient): Any {
        // Returns the Single of the reference, typed as Any.
        return Single.just(submission.toReference(client))
    }
}
