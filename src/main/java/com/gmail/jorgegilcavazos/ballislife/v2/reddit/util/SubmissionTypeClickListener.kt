/*
 * Builds a SubmitForm from the create-submission view when clicked and passes it to onSubmit. The
 * view's current type picks a link post or a self post. Missing required fields make the click do
 * nothing, and other types are ignored.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.reddit.util

import android.view.View
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission.CreateSubmissionAndroidView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission.SubmitForm
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission.Type

class SubmissionTypeClickListener(
    private val submissionView: CreateSubmissionAndroidView,
    private val onSubmit: (SubmitForm) -> Unit
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (submissionView.type) {
      Type.LINK -> {
        val title = submissionView.bindings.titleEditText.text?.toString()
        val link = submissionView.bindings.linkEditText.text?.toString()
        // Title and link are both required, and text that is only whitespace counts as blank, so a
        // title of "  " sends nothing.
        if (title.isNullOrBlank() || link.isNullOrBlank()) {
          return
        }
        onSubmit.invoke(
            SubmitForm.LinkPost(
                title = title,
                link = link,
                sendRepliesToInbox = submissionView.bindings.sendRepliesSwitch.isChecked
            )
        )
      }
      Type.SELF -> {
        val title = submissionView.bindings.titleEditText.text?.toString()
        if (title.isNullOrBlank()) {
          return
        }
        // The body is optional: null text becomes an empty string, so only the title can block a
        // self post.
        val selftext = submissionView.bindings.selfTextEditText.text?.toString() ?: ""
        onSubmit.invoke(
            SubmitForm.SelfPost(
                title = title,
                selfText = selftext,
                sendRepliesToInbox = submissionView.bindings.sendRepliesSwitch.isChecked
            )
        )
      }
      else -> {
      }
    }
  }
}
