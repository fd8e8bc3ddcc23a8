/*
 * Builds a Single that, on subscription, replies to parentId with body through the given client
 * and emits the new comment.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.models.Comment

/** Posts body as a reply to the comment with the given id. */
class ReplySubmitter(
    private val parentId: String,
    private val body: String
) : Function<RedditClient, SingleSource<Comment>> {
    /**
     * fromCallable delays the network call until subscription and turns a thrown error into
     * onError.
     */
    override fun apply(client: RedditClient): SingleSource<Comment> =
        Single.fromCallable { client.comment(parentId).reply(body) }
}
