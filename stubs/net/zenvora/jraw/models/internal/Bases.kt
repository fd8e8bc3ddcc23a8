// Stand-in for the JRAW Reddit client library (not served): the abstract models that the vendored
// $AutoValue_* and AutoValue_* files of net.zenvora.jraw.models.internal extend.
package net.zenvora.jraw.models.internal

import net.zenvora.jraw.models.CurrentFlair
import net.zenvora.jraw.models.SubredditSearchResult
import net.zenvora.jraw.models.Trophy

/**
 * Abstract property holders that the AutoValue models of this package extend, covering listings,
 * flair, subreddit search, trophies, emoji uploads, OAuth tokens, API errors and the kind/data
 * envelope.
 */
abstract class GenericJsonResponse {
    abstract val json: Inner?

    class Inner
}

abstract class FlairSelector {
    abstract val current: CurrentFlair
}

abstract class LabeledMultiDescription {
    abstract val body: String?
}

abstract class SubredditName {
    abstract val name: String?
}

abstract class SubredditSearchResultContainer {
    abstract val subreddits: List<SubredditSearchResult>
}

abstract class TrophyList {
    abstract val trophies: List<Trophy>
}

abstract class NonEnvelopedListing<T> {
    abstract val nextName: String?
    abstract val children: List<T>
}

abstract class EmojiData {
    abstract val createdBy: String?
    abstract val url: String?
}

abstract class EmojiS3UploadLeaseResponse {
    abstract val s3UploadLease: S3UploadLease
    abstract val websocketUrl: String

    abstract class Field {
        abstract val name: String
        abstract val value: String
    }

    abstract class S3UploadLease {
        abstract val action: String
        abstract val fields: List<Field>
    }
}

abstract class OAuthDataJson {
    abstract val accessToken: String
    abstract val expiresIn: Long
    abstract val scopeList: String
    abstract val refreshToken: String?
}

abstract class ObjectBasedApiExceptionStub {
    abstract val relevantFields: List<String>?
    abstract val explanation: String?
    abstract val message: String?
    abstract val code: String?
    abstract val httpStatusCode: Int?
}

abstract class RedditModelEnvelope<T> {
    abstract val kind: String
    abstract val data: T
}
