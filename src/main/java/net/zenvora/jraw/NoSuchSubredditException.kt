/*
 * An unchecked, open exception for a subreddit that seems not to exist.
 */
package net.zenvora.jraw

open class NoSuchSubredditException : RuntimeException {
    /**
     * e may be null, which leaves the exception with no cause.
     */
    constructor(subreddit: String, e: Throwable?) : super("/r/$subreddit doesn't seem to exist", e)

    constructor() : super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).") {

    }
}
