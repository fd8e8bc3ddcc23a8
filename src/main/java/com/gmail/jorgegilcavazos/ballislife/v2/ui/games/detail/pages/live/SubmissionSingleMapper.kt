package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import com.xwray.groupie.GroupUtils
import io.reactivex.functions.Function
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.models.Submission

class SubmissionSingleMapper(val submission: Submission): Function<RedditClient, Any> {
    override fun apply(client: RedditClient): Any {
        // Returns the Single built by GroupUtils.toSingle, typed as Any.
        return GroupUtils.toSingle(submission.toReference(client))
    }
}
