/*
 * Inflates the login bottom sheet layout by hand, looks up a divider, a button and the title by
 * ID, and wraps them in a V2GamePostViewBinding. The title is fixed to the log-in-with-Reddit
 * string. The button's text and click action come from the caller through setButtonText and
 * setOnLogInClickListener.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.dialog.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2GamePostViewBinding
import com.google.android.material.button.MaterialButton

class LogInBottomSheetDialogAndroidView(
    inflater: LayoutInflater,
    container: ViewGroup?
) : LogInBottomSheetDialogView {

    private val bindings: V2GamePostViewBinding

    init {
        // attachToParent is false, so the caller attaches the returned root.
        val view = inflater.inflate(R.layout.v2_log_in_bottom_sheet_dialog_view, container, false)
        // Fails with the resource name of the first required child view that is missing.
        fun missing(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )
        val divider = ViewBindings.findChildViewById<View>(view, 2131362145) ?: missing(2131362145)
        val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131362461) ?: missing(2131362461)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title) ?: missing(R.id.title)
        // All three lookups must succeed before this point, because any missing child stops
        // construction with the NullPointerException built by missing. The cast needs the layout
        // root to be a ConstraintLayout and throws ClassCastException otherwise.
        bindings = V2GamePostViewBinding(view as ConstraintLayout, divider, button, title)
        // The title text is set once here, since the interface only lets callers change the
        // button.
        title.text = title.context.getString(R.string.v2_log_in_with_reddit)
    }

    override fun getRootView(): View = bindings.root

    override fun setButtonText(text: String) {
        (bindings.recyclerView as MaterialButton).text = text
    }

    override fun setOnLogInClickListener(onClick: () -> Unit) {
        (bindings.recyclerView as MaterialButton).setOnClickListener { onClick() }
    }
}
