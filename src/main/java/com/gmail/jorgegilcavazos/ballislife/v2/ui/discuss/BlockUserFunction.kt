/*
 * Turns a signed-in RedditClient into a CompletableSource that blocks the given comment's author.
 * This fits the shape flatMapCompletable expects on a stream of clients.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss

import com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx.rxBlock
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.NestedComment
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import net.zenvora.jraw.RedditClient

/**
 * Blocks the author of a comment.
 */
class BlockUserFunction(private val comment: NestedComment) : Function<RedditClient, CompletableSource> {
    override fun apply(reddit: RedditClient): CompletableSource =
        reddit.user(comment.author).rxBlock(reddit)
}
