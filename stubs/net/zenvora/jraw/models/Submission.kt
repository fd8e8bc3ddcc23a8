// Stand-in for the JRAW Reddit client library (not served): the abstract Submission that the vendored
// $AutoValue_Submission implements, read by the vendored AutoValue_Submission.MoshiJsonAdapter.
package net.zenvora.jraw.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.util.Date
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.databind.UnixTime
import net.zenvora.jraw.references.SubmissionReference

/**
 * Declares the submission fields the AutoValue Moshi adapter fills, with created and edited in
 * Unix seconds; isRemovedOrDeleted holds when isRemoved is set, the author is "[deleted]" or the
 * self text is "[removed]" or "[deleted]".
 */
abstract class Submission : PublicContribution<SubmissionReference> {
    abstract val score: Int
    abstract val body: String?
    abstract val isSaved: Boolean
    abstract val isStickied: Boolean
    abstract val author: String
    abstract val authorFlairText: String?
    abstract val isArchived: Boolean
    abstract val isGildable: Boolean
    @get:UnixTime abstract val created: Date
    abstract val isContestMode: Boolean
    abstract val distinguished: DistinguishedStatus
    abstract val isRemoved: Boolean
    abstract val domain: String
    @get:UnixTime abstract val edited: Date?
    abstract val embeddedMedia: EmbeddedMedia?
    abstract val fullName: String
    abstract val bodyHtml: String?
    abstract val gilded: Short
    abstract val gildings: Gildings
    abstract val isHidden: Boolean
    abstract val isScoreHidden: Boolean
    abstract val id: String
    abstract val isSelfPost: Boolean
    abstract val linkFlairText: String?
    abstract val linkFlairCssClass: String?
    abstract val isLocked: Boolean
    abstract val isNsfw: Boolean
    abstract val permalink: String
    abstract val postHint: String?
    abstract val preview: SubmissionPreview?
    abstract val isQuarantine: Boolean
    abstract val reports: Int?
    abstract val selfText: String?
    abstract val selfTextHtml: String?
    abstract val isSpam: Boolean
    abstract val isSpoiler: Boolean
    abstract val subreddit: String
    abstract val subredditFullName: String
    abstract val suggestedSort: CommentSort?
    abstract val thumbnail: String?
    abstract val title: String
    abstract val url: String
    abstract val isVisited: Boolean
    abstract val vote: VoteDirection
    abstract val commentCount: Int?

    val isRemovedOrDeleted: Boolean
        get() = isRemoved || author == "[deleted]" || selfText == "[removed]" || selfText == "[deleted]"

    fun toReference(reddit: RedditClient) = reddit.submission(id)

    companion object {
        @JvmStatic
        fun jsonAdapter(moshi: Moshi): JsonAdapter<Submission> = AutoValue_Submission.MoshiJsonAdapter(moshi)
    }
}
