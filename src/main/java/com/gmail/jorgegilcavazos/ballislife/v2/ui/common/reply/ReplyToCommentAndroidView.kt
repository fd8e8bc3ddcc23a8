/*
 * Builds the reply form from a layout and binds it to the ReplyToCommentView calls. The quoted
 * comment area is shown or hidden once, at construction, and setBody fills it. The listener
 * setters wire the back and send buttons, and setLoading shows the progress bar and disables send
 * while a reply is in flight.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.util.BodyRenderer

/** The reply form; in comment mode it shows the body of the comment being answered. */
class ReplyToCommentAndroidView(
  layoutInflater: LayoutInflater,
  parent: ViewGroup?,
  isReplyToAComment: Boolean,
  private val fontSize: Int
) : ReplyToCommentView {
  private val root: View = layoutInflater.inflate(R.layout.v2_reply_to_comment_view, parent, false)
  private val bodyContainer: LinearLayout = root.findViewById<LinearLayout>(R.id.bodyContainer)!!
  private val replyEditText: EditText = root.findViewById<EditText>(R.id.replyEditText)!!

  init {
    // Visibility is fixed here; setBody still renders into the container when it is hidden.
    bodyContainer.isVisible = isReplyToAComment
  }

  override fun getRootView(): View = root

  override fun setBody(body: String, bodyHtml: String?) {
    // HTML takes precedence; the raw body goes to renderSnuDownBody only when bodyHtml is null.
    if (bodyHtml != null) {
      BodyRenderer.renderHtmlBody(root.context, bodyContainer, bodyHtml, fontSize)
    } else {
      BodyRenderer.renderSnuDownBody(root.context, bodyContainer, body, fontSize)
    }
  }

  override fun setOnBackClickListener(listener: () -> Unit) {
    root.findViewById<View>(R.id.backButton)!!.setOnClickListener { listener() }
  }

  override fun setOnSendClickListener(listener: (String) -> Unit) {
    root.findViewById<View>(R.id.sendButton)!!.setOnClickListener {
      val text = replyEditText.text.toString()
      // Blank input such as "   " is dropped, and non-blank text is passed on untrimmed.
      if (text.isNotBlank()) listener(text)
    }
  }

  override fun setLoading(isLoading: Boolean) {
    root.findViewById<View>(R.id.progressBar)!!.isVisible = isLoading
    // Disabling send while loading keeps a second tap from sending the same reply twice.
    root.findViewById<View>(R.id.sendButton)!!.isEnabled = !isLoading
  }
}
