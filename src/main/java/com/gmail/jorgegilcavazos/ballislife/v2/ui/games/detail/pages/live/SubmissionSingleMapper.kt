package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import io.reactivex.functions.Function
import io.reactivex.rxkotlin.toSingle
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.models.Submission

class SubmissionSingleMapper(val submission: Submission): Function<RedditClient, Any> {
    override fun apply(client: RedditClient): Any {
        // Returns the Single built by toSingle, typed as Any.
        return submission.toReference(client).toSingle()
    }
}
