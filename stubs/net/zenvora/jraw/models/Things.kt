// Stand-in for the JRAW Reddit client library (not served): the models that no vendored file holds.
package net.zenvora.jraw.models

import java.util.Date
import net.zenvora.jraw.references.CommentReference

interface PublicContribution<T>

class Listing<T>(val nextName: String?, children: List<T>) : List<T> by children

class Comment(
    val id: String,
    val author: String,
    val authorFlairText: String?,
    val body: String,
    val bodyHtml: String?,
    val created: Date,
    val score: Int,
    val vote: VoteDirection,
    val isSaved: Boolean,
    val parentFullName: String,
    val submissionFullName: String,
    val replies: List<Comment>
) : PublicContribution<CommentReference> {
    val fullName get() = "t1_$id"
}

class Subreddit(val name: String, val accountsActive: Int?)

/**
 * These are empty here; JRAW's Account and OAuthData carry a name and access tokens.
 */
class Account
class OAuthData
class SubredditRule
class CurrentFlair
