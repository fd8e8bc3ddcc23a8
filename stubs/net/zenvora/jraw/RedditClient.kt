// Stand-in for the JRAW Reddit client library (not served): a session against the in-memory Reddit
// stand-in (net.zenvora.jraw.server.RedditServer), for one user or userless.
package net.zenvora.jraw

import net.zenvora.jraw.oauth.AuthMethod
import net.zenvora.jraw.references.CommentReference
import net.zenvora.jraw.references.OtherUserReference
import net.zenvora.jraw.references.SelfUserReference
import net.zenvora.jraw.references.SubmissionReference
import net.zenvora.jraw.references.SubredditReference
import net.zenvora.jraw.server.RedditServer

class RedditClient(val server: RedditServer, @JvmField val authMethod: AuthMethod, private val username: String?) {
    /** The signed-in user's name, or null when userless. */
    val user: String? get() = username

    fun submission(id: String) = SubmissionReference(this, id)
    fun comment(id: String) = CommentReference(this, id)
    fun subreddit(name: String) = SubredditReference(this, name)
    fun user(name: String) = OtherUserReference(this, name)
    fun me() = SelfUserReference(this, requireAuthenticatedUser())

    fun requireAuthenticatedUser(): String =
        username ?: throw IllegalStateException("Expected an authenticated user, the client is userless")

    /** A form POST to an endpoint that has no typed call here, as /api/report and /api/block_user. */
    fun request(path: String, form: Map<String, String>) = server.post(username, path, form)
}
