// Stand-in for the JRAW Reddit client library (not served): the base of its exceptions.
package net.zenvora.jraw

open class RedditException(message: String, cause: Throwable?) : RuntimeException(message, cause)
