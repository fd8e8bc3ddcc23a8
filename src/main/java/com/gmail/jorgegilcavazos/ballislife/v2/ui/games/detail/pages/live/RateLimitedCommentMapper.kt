/*
 * Wraps each comment in a one-item Observable delayed by model.delay.seconds. The delay is read
 * when each comment arrives, so a new delay choice applies only to later comments.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import net.zenvora.jraw.models.Comment
import java.util.concurrent.TimeUnit

/** Holds each streamed comment back by the delay the user picked. */
class RateLimitedCommentMapper(
    private val model: LiveViewModel
) : Function<Comment, ObservableSource<Comment>> {
    /**
     * Example: with SECONDS_10, a comment arriving at time t is emitted at t + 10 s; with NONE it
     * passes through a zero-second delay.
     */
    override fun apply(comment: Comment): ObservableSource<Comment> =
        Observable.just(comment).delay(model.delay.seconds, TimeUnit.SECONDS)
}
