/*
 * Reports a rate-limited action, with the wait time in its message.
 */
package net.zenvora.jraw

import net.zenvora.jraw.http.NetworkException

/**
 * toInt truncates, so 2.9 seconds reads as ~2.
 */
class RateLimitException(secondsLeft: Double, cause: NetworkException)
    : RedditException("reddit is ratelimiting this action, try again in ~${secondsLeft.toInt()} seconds", cause)
