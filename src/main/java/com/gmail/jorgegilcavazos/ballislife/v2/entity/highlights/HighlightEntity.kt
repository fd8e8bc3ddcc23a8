/*
 * Holds one highlight post's fields, and its defaults let any property be omitted, leaving empty
 * strings, zeros or nulls.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.entity.highlights

data class HighlightEntity(
    val id: String = "",
    val title: String = "",
    val thumbnail: String? = null,
    val hdThumbnail: String? = null,
    val score: Int = 0,
    val url: String? = null,
    val created_utc: Long = 0
)
