/*
 * Inflates the picture-in-picture intro dialog layout and exposes its root and a go-premium click
 * hook through PipFeatureIntroDialogView. The constructor resolves every required child into a
 * V2HomeViewBinding, throws if any child is missing, and requires the root to be a RelativeLayout.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pipdialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2HomeViewBinding

class PipFeatureIntroDialogAndroidView(inflater: LayoutInflater, parent: ViewGroup?) :
  PipFeatureIntroDialogView {

  val bindings: V2HomeViewBinding

  init {
    // parent may be null, and inflation then has no parent to supply layout params; attachToRoot
    // false leaves attaching to the dialog.
    val view = inflater.inflate(R.layout.v2_game_detail_pip_feature_intro_dialog_view, parent, false)

    // Finds a child the layout must contain, failing with the id's resource name otherwise.
    fun <T : View> requireView(id: Int): T =
      ViewBindings.findChildViewById<T>(view, id)
        ?: throw NullPointerException(
          "Missing required view with ID: " + view.resources.getResourceName(id))

    val goPremiumButton = requireView<TextView>(2131361952)
    val divider = requireView<View>(2131362145)
    val message = requireView<TextView>(2131362291)
    val image = requireView<ImageView>(2131362368)
    val title = requireView<TextView>(R.id.title)

    bindings = V2HomeViewBinding(view as RelativeLayout, goPremiumButton, divider, message, image, title)
  }

  override fun getRootView(): View {
    return bindings.rootView as View
  }

  /**
   * The listener goes on the binding's homeContent view, and a later call replaces the previous
   * listener.
   */
  override fun setOnGoPremiumClickListener(onClick: () -> Unit) {
    (bindings.homeContent as View).setOnClickListener { onClick() }
  }
}
