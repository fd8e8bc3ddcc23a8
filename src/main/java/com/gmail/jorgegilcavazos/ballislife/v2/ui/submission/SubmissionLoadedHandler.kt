package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.SubmissionPreview
import net.zenvora.jraw.models.Submission

class SubmissionLoadedHandler(private val viewModel: SubmissionViewModel): (Submission) -> Unit {

  override fun invoke(submission: Submission) {
    viewModel._loadingSubmission.value = false
    viewModel._submission.value = SubmissionPreview(
      id = submission.id,
      fullName = submission.fullName,
      title = submission.title,
      subreddit = submission.subreddit,
      stickied = submission.isStickied,
      score = submission.score,
      numComments = submission.commentCount,
      thumbnailUrl = submission.thumbnail,
      previewImage = submission.embeddedMedia?.oEmbed?.thumbnailUrl,
      link = if (submission.isSelfPost) "https://reddit.com" + submission.permalink
      else submission.url,
      isSelfPost = submission.isSelfPost,
      selfTextHtml = submission.selfTextHtml,
      author = submission.author,
      created = submission.created.time,
      saved = submission.isSaved,
      vote = submission.vote
    )
    // Must follow setting _submission, since loadComments returns early without one.
    viewModel.loadComments()
    viewModel._sorting.value = viewModel.defaultSort
  }
}
