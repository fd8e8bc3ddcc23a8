// Stand-in for the JRAW Reddit client library (not served): reddit's "secure_media", read by Moshi.
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

/**
 * Only the oEmbed thumbnail URL is read here; JRAW's model carries further fields.
 */
public final class EmbeddedMedia {
    @Json(name = "oembed") private OEmbed oEmbed;

    public OEmbed getOEmbed() {
        return oEmbed;
    }

    public static final class OEmbed {
        @Json(name = "thumbnail_url") private String thumbnailUrl;

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }
    }
}
