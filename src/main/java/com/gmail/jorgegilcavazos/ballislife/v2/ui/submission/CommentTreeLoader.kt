/*
 * Fetches a post's comment tree with the sort currently held by the view model.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.SubmissionPreview
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.references.CommentsRequest
import net.zenvora.jraw.tree.RootCommentNode

/** Loads the post's comment tree in the sort chosen on the screen. */
class CommentTreeLoader(private val submission: SubmissionPreview, private val vm: SubmissionViewModel) :
  Function<RedditClient, SingleSource<RootCommentNode>> {
  override fun apply(reddit: RedditClient): SingleSource<RootCommentNode> = Single.fromCallable {
    // `fromCallable` defers the request until subscription and turns any thrown exception into an
    // error signal; `_sorting` must hold a value by then, or `!!` throws.
    reddit.submission(submission.id).comments(CommentsRequest(sort = vm._sorting.value!!))
  }
}
