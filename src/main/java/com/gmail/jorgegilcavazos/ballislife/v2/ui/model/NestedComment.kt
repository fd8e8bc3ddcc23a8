/*
 * Serializable comment record with parent ids, depth and child count; only vote and saved are
 * mutable.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

import java.io.Serializable

import net.zenvora.jraw.models.VoteDirection

/**
 * Mutating vote or saved changes equals and hashCode results.
 */
data class NestedComment(
    val id: String,
    val fullname: String,
    val parentId: String,
    val parentFullName: String,
    val author: String,
    val isAuthorOp: Boolean,
    val flairText: String?,
    val body: String,
    val bodyHtml: String?,
    val createdAt: Long,
    val depth: Int,
    val score: Int,
    val children: Int,
    var vote: VoteDirection,
    var saved: Boolean
) : Serializable
