/*
 * Inflates the create-submission layout and implements CreateSubmissionView on top of it. The
 * caller sets the submission type, which shows either the link field or the self-text field, and
 * then toggles loading, which swaps the form for a progress bar. The type is stored so that ending
 * a load restores the right field, which is why setType must run before setLoading.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.gmail.jorgegilcavazos.ballislife.databinding.V2CreateSubmissionViewBinding
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.util.SubmissionTypeClickListener
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Subreddit

class CreateSubmissionAndroidView(
  inflater: LayoutInflater,
  group: ViewGroup?
): CreateSubmissionView {
  /**
   * Inflated without attaching to group, so the caller adds the root to the hierarchy, as the
   * fragment does by returning it from onCreateView.
   */
  val bindings = V2CreateSubmissionViewBinding.inflate(inflater, group, false)
  lateinit var type: Type
    private set

  override fun getRootView(): View = bindings.root

  override fun setLoading(loading: Boolean) {
    with(bindings) {
      progressBar.isVisible = loading
      titleInputLayout.isVisible = !loading
      // This reads type, so calling setLoading before setType throws on the uninitialized
      // lateinit; when loading ends, only the field matching the type reappears.
      linkInputLayout.isVisible = !loading && type == Type.LINK
      selfTextInputLayout.isVisible = !loading && type == Type.SELF
      sendRepliesSwitch.isVisible = !loading
      sendRepliesText.isVisible = !loading
    }
  }

  override fun setOnBackButtonClickListener(onClickListener: () -> Unit) {
    bindings.backBtn.setOnClickListener { onClickListener() }
  }

  override fun setOnSubmitClickListener(onClickListener: (SubmitForm) -> Unit) {
    // The listener is handed this view together with the callback that receives a SubmitForm.
    bindings.sendBtn.setOnClickListener(SubmissionTypeClickListener(this, onClickListener))
  }

  override fun setSubreddit(subreddit: Subreddit) {
    bindings.subredditNameText.text = "/r/${subreddit.key}"
  }

  override fun setType(type: Type) {
    this.type = type
    when (type) {
      Type.SELF -> {
        bindings.linkInputLayout.visibility = View.GONE
        bindings.selfTextInputLayout.visibility = View.VISIBLE
      }
      Type.LINK -> {
        bindings.linkInputLayout.visibility = View.VISIBLE
        bindings.selfTextInputLayout.visibility = View.GONE
      }
    }
  }

}
