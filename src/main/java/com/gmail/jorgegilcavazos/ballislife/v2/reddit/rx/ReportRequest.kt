/*
 * Adapts a comment report into an Rx function that can be applied to a RedditClient, for example
 * in flatMapCompletable.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx

import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import net.zenvora.jraw.RedditClient

/** Reports a comment, by its id, with the reason given. */
class ReportRequest(private val commentId: String, private val reason: String) :
  Function<RedditClient, CompletableSource> {
  /**
   * Nothing is sent until the returned Completable is subscribed.
   */
  override fun apply(reddit: RedditClient): CompletableSource = reddit.comment(commentId).rxReport(reddit, reason)
}
