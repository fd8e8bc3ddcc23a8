/*
 * Renders the action bar under a game post as a list item. initializeViewBinding finds its four
 * child views by id and wraps them in the generated binding. bind then shows the user's initial
 * and wires both click callbacks. The caller sets loggedInUser before binding, and each bind reads
 * its current value, so a change shows only when the item is bound again.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post.item

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2GamePostActionBarItemViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.xwray.groupie.viewbinding.BindableItem

class PostReplyItem(
  val onAccountClickListener: () -> Unit,
  val onPostReplyClickListener: () -> Unit
) : BindableItem<V2GamePostActionBarItemViewBinding>() {

  /**
   * Null means no user is known, and bind hides the initial circle.
   */
  var loggedInUser: String? = null

  override fun getLayout(): Int = R.layout.v2_game_post_action_bar_item_view

  override fun initializeViewBinding(view: View): V2GamePostActionBarItemViewBinding {
    // Tracks the id being looked up so a missing child can be reported by name.
    var id = 2131362062
    // The lookups are nested so that when one fails, id still holds the failing view's id for the
    // error message below.
    val commentEditText = ViewBindings.findChildViewById<TextInputEditText>(view, id)
    if (commentEditText != null) {
      id = 2131362386
      val initialCircle = ViewBindings.findChildViewById<FrameLayout>(view, id)
      if (initialCircle != null) {
        id = 2131362926
        val textInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id)
        if (textInputLayout != null) {
          id = 2131363041
          val userNameInitial = ViewBindings.findChildViewById<TextView>(view, id)
          if (userNameInitial != null) {
            // The root view is cast to ConstraintLayout, so the layout's root must be one.
            return V2GamePostActionBarItemViewBinding(
              view as ConstraintLayout,
              commentEditText,
              initialCircle,
              textInputLayout,
              userNameInitial
            )
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }

  override fun bind(viewBinding: V2GamePostActionBarItemViewBinding, position: Int) {
    viewBinding.apply {
      initialCircle.visibility = if (loggedInUser != null) View.VISIBLE else View.GONE
      // Only the first character is shown; for example, the user "sam" gives "s".
      userNameInitial.text = loggedInUser?.first().toString()
      initialCircle.setOnClickListener {
        onAccountClickListener.invoke()
      }

      // Taps on the field are passed to the caller's reply handler.
      commentEditText.setOnClickListener {
        onPostReplyClickListener.invoke()
      }
    }
  }
}
