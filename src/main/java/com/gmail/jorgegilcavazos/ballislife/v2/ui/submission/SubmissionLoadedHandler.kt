/*
 * Success callback of setSubmissionId: turns the fetched Submission into a SubmissionPreview,
 * stores it, ends the loading flag, then starts the comment load and resets sorting to the
 * default.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.SubmissionPreview
import net.zenvora.jraw.models.Submission

class SubmissionLoadedHandler(private val viewModel: SubmissionViewModel): (Submission) -> Unit {

  override fun invoke(submission: Submission) {
    viewModel._loadingSubmission.value = false
    // Self posts get a reddit.com address built from their permalink instead of their own url.
    viewModel._submission.value = SubmissionPreview(
      id = submission.id,
      fullname = submission.fullName,
      title = submission.title,
      subreddit = submission.subreddit,
      isStickied = submission.isStickied,
      score = submission.score,
      comments = submission.commentCount!!,
      thumbnail = submission.thumbnail,
      highResThumbnail = submission.embeddedMedia?.oEmbed?.thumbnailUrl,
      url = if (submission.isSelfPost) "https://reddit.com" + submission.permalink
      else submission.url,
      isSelf = submission.isSelfPost,
      selfTextHtml = submission.selfTextHtml,
      author = submission.author,
      createdAt = submission.created.time,
      saved = submission.isSaved,
      vote = submission.vote
    )
    // loadComments reads _submission and returns early when it is empty, so the preview must be
    // stored before this call.
    viewModel.loadComments()
    viewModel._sorting.value = viewModel.defaultSort
  }
}
