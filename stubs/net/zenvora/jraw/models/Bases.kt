// Stand-in for the JRAW Reddit client library (not served): the abstract models that the vendored
// $AutoValue_* and AutoValue_* files of net.zenvora.jraw.models extend.
package net.zenvora.jraw.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

abstract class SubmissionPreview {
    abstract val images: List<ImageSet>
    abstract val isEnabled: Boolean

    abstract class ImageSet {
        abstract val source: Variation
        abstract val resolutions: List<Variation>
        abstract val id: String
    }

    class Variation(val url: String, val width: Int, val height: Int)

    companion object {
        @JvmStatic
        fun jsonAdapter(moshi: Moshi): JsonAdapter<SubmissionPreview> = AutoValue_SubmissionPreview.MoshiJsonAdapter(moshi)

        /** Reads {"source": {url, width, height}, "resolutions": [...], "id": "..."}. */
        @JvmStatic
        fun imageSetAdapter(): JsonAdapter<ImageSet> = object : JsonAdapter<ImageSet>() {
            override fun fromJson(reader: JsonReader): ImageSet {
                val m = reader.readJsonValue() as Map<*, *>
                fun variation(v: Any?) = (v as Map<*, *>).let {
                    Variation(it["url"] as String, (it["width"] as Number).toInt(), (it["height"] as Number).toInt())
                }
                return object : `$AutoValue_SubmissionPreview_ImageSet`(
                    variation(m["source"]), (m["resolutions"] as List<*>).map { variation(it) }, m["id"] as String) {}
            }

            // Writing an image set is refused here, while JRAW's generated Moshi adapter also
            // writes JSON.
            override fun toJson(writer: JsonWriter, value: ImageSet?) = throw UnsupportedOperationException()
        }
    }
}

abstract class PersistedAuthData {
    abstract val latest: OAuthData?
    abstract val refreshToken: String?
}

abstract class Ruleset {
    abstract val subredditRules: List<SubredditRule>
    abstract val siteRules: List<String>
}

abstract class SimpleFlairInfo {
    abstract val user: String
    abstract val cssClass: String?
    abstract val text: String?
}

abstract class SubredditSearchResult {
    abstract val activeUserCount: Int
    abstract val iconUrl: String
    abstract val keyColor: String
    abstract val name: String
    abstract val subscriberCount: Int
    abstract val isAllowImages: Boolean
}

abstract class Trophy {
    abstract val description: String?
    abstract val fullName: String
    abstract val icon40: String
    abstract val icon70: String
    abstract val id: String?
    abstract val url: String?
}

abstract class WikiPage {
    abstract val content: String
    abstract val mayRevise: Boolean
    abstract val revionBy: Account?
    abstract val revisionDate: Date?
}

abstract class WikiRevision {
    abstract val author: Account?
    abstract val id: String?
    abstract val page: String?
    abstract val reason: String?
    abstract val timestamp: Date
}

abstract class AccountQuery {
    abstract val account: Account?
    abstract val name: String
    abstract val status: AccountStatus
}
