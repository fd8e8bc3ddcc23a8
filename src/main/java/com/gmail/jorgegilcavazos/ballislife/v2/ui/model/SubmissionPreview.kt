/*
 * Describes one submission and implements Serializable, so instances can pass through java.io
 * serialization.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

import net.zenvora.jraw.models.VoteDirection
import java.io.Serializable

/**
 * Because saved and vote are var and declared in the constructor, changing either one also changes
 * equals and hashCode results.
 */
data class SubmissionPreview(
    val id: String,
    val fullname: String,
    val title: String,
    val subreddit: String,
    val isStickied: Boolean,
    val score: Int,
    val comments: Int,
    val thumbnail: String?,
    val highResThumbnail: String?,
    val isSelf: Boolean,
    val selfTextHtml: String?,
    val url: String,
    val author: String,
    val createdAt: Long,
    var saved: Boolean,
    var vote: VoteDirection
) : Serializable
