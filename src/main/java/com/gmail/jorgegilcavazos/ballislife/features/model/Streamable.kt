/*
 * Gson model of a Streamable reply: two optional MP4 files, the mobile one read from the key
 * "mp4-mobile", each with an optional URL.
 */
package com.gmail.jorgegilcavazos.ballislife.features.model

import com.google.gson.annotations.SerializedName

data class Streamable(val files: Files?) {
    data class Files(
        val mp4: File?,
        @SerializedName("mp4-mobile") val mp4Mobile: File?
    )

    data class File(val url: String?)
}
