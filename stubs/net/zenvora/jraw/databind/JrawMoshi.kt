// Stand-in for the JRAW Reddit client library (not served): the Moshi instance that reads reddit's JSON
// into the vendored models, with reddit's encodings of dates, votes and distinctions.
package net.zenvora.jraw.databind

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.Date
import net.zenvora.jraw.models.DistinguishedStatus
import net.zenvora.jraw.models.Submission
import net.zenvora.jraw.models.SubmissionPreview
import net.zenvora.jraw.models.VoteDirection

/**
 * Builds one Moshi whose factory gives Date properties marked UnixTime an adapter working in epoch
 * seconds (false reads as null) and routes Submission, its preview types, votes and distinguished
 * status to their own adapters; votes map to true, false or null, and distinguished status to a
 * lowercase name or null for NORMAL.
 */
object JrawMoshi {
    @JvmField
    val moshi: Moshi = Moshi.Builder().add(object : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            if (annotations.any { it is UnixTime }) return if (type == Date::class.java) unixTime else null
            if (annotations.isNotEmpty()) return null
            return when (type) {
                Submission::class.java -> Submission.jsonAdapter(moshi)
                SubmissionPreview::class.java -> SubmissionPreview.jsonAdapter(moshi)
                SubmissionPreview.ImageSet::class.java -> SubmissionPreview.imageSetAdapter()
                VoteDirection::class.java -> vote
                DistinguishedStatus::class.java -> distinguished
                else -> null
            }
        }
    }).build()

    private val unixTime = object : JsonAdapter<Date>() {
        override fun fromJson(reader: JsonReader): Date? = when (reader.peek()) {
            JsonReader.Token.NUMBER -> Date((reader.nextDouble() * 1000).toLong())
            JsonReader.Token.BOOLEAN -> { reader.nextBoolean(); null }
            else -> reader.nextNull()
        }

        override fun toJson(writer: JsonWriter, value: Date?) {
            if (value == null) writer.value(false) else writer.value(value.time / 1000)
        }
    }

    private val vote = object : JsonAdapter<VoteDirection>() {
        override fun fromJson(reader: JsonReader): VoteDirection =
            if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<VoteDirection>().let { VoteDirection.NONE }
            else if (reader.nextBoolean()) VoteDirection.UP else VoteDirection.DOWN

        override fun toJson(writer: JsonWriter, value: VoteDirection?) {
            when (value) {
                VoteDirection.UP -> writer.value(true)
                VoteDirection.DOWN -> writer.value(false)
                else -> writer.nullValue()
            }
        }
    }

    private val distinguished = object : JsonAdapter<DistinguishedStatus>() {
        override fun fromJson(reader: JsonReader): DistinguishedStatus =
            if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<DistinguishedStatus>().let { DistinguishedStatus.NORMAL }
            else DistinguishedStatus.valueOf(reader.nextString().uppercase())

        override fun toJson(writer: JsonWriter, value: DistinguishedStatus?) {
            if (value == null || value == DistinguishedStatus.NORMAL) writer.nullValue() else writer.value(value.name.lowercase())
        }
    }
}
