/*
 * Turns a client into an endless stream of the nba subreddit's latest comments.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.models.Comment
import java.util.concurrent.TimeUnit

/**
 * Polls the subreddit's newest comments and emits each one once, oldest first.
 */
object StreamingCommentsSource : Function<RedditClient, ObservableSource<Comment>> {
    /**
     * The first tick fires at once, then one fires every 5 seconds on interval's computation
     * scheduler, where each poll runs. Each batch is reversed before it is emitted. distinct
     * remembers every id for the life of the stream, so a comment seen in several polls is emitted
     * only once. A poll that throws ends the stream.
     */
    override fun apply(client: RedditClient): ObservableSource<Comment> =
        Observable.interval(0, 5, TimeUnit.SECONDS)
            .concatMapIterable { client.subreddit("nba").latestComments().reversed() }
            .distinct { it.id }
}
