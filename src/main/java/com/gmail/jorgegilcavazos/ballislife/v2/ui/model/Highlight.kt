/*
 * Immutable record for one highlight; thumbnail, hdThumbnail and url may each be null.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

data class Highlight(
    val id: String,
    val title: String,
    val thumbnail: String?,
    val hdThumbnail: String?,
    val score: Int,
    val url: String?,
    val createdAt: Long,
    val saved: Boolean
)
