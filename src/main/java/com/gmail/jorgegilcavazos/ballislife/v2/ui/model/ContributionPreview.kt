/*
 * Models a user contribution as either a submission preview or a comment preview; the class is
 * sealed, so a `when` over it can cover both cases without an else branch.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

sealed class ContributionPreview {

  /**
   * Self text comes in both plain and HTML forms, and each may be null.
   */
  data class SubmissionPreview(
      val id: String,
      val fullname: String,
      val title: String,
      val isSelf: Boolean,
      val selfText: String?,
      val score: Int,
      val comments: Int,
      val thumbnail: String?,
      val highResThumbnail: String?,
      val selfTextHtml: String?,
      val url: String,
      val author: String,
      val createdAt: Long,
  ) : ContributionPreview()

  /**
   * body is non-null, while bodyHtml and flairText may be null.
   */
  data class CommentPreview(
      val id: String,
      val fullname: String,
      val submissionId: String,
      val author: String,
      val body: String,
      val bodyHtml: String?,
      val createdAt: Long,
      val score: Int,
      val flairText: String?
  ) : ContributionPreview()

}
