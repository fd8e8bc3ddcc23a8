/*
 * Immutable record for one live comment; flairText and bodyHtml may be null.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

data class LiveComment(
    val id: String,
    val author: String,
    val flairText: String?,
    val body: String,
    val bodyHtml: String?,
    val createdAt: Long
)
