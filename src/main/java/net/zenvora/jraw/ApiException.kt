/*
 * Reports an error that the API returned, and keeps the NetworkException as its cause.
 */
package net.zenvora.jraw

import net.zenvora.jraw.http.NetworkException

/**
 * Only relevantParameters stays readable as a field.
 */
class ApiException(code: String, explanation: String, @JvmField val relevantParameters: List<String>, cause: NetworkException)
    : RedditException("API returned error: $code ($explanation), relevant parameters: $relevantParameters", cause)
