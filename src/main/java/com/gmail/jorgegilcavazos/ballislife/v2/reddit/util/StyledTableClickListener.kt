/*
 * Shows an HTML table string in a MaterialDialog when the view is clicked. The inflated layout
 * root is passed to the builder as its custom view, with the flag set to true. The HTML is loaded
 * into it, cast to a WebView, after build and before show.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.reddit.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.afollestad.materialdialogs.MaterialDialog
import com.gmail.jorgegilcavazos.ballislife.R

class StyledTableClickListener(
  private val context: Context,
  private val styledTable: String
) : View.OnClickListener {
  override fun onClick(view: View) {
    MaterialDialog.Builder(context).run {
      val customView = LayoutInflater.from(context).inflate(R.layout.submission_body_table_dialog, null)
      // A view can have only one parent, so any parent is removed before the dialog takes it.
      customView.parent?.let { parent ->
        if (parent is ViewGroup) {
          parent.removeView(customView)
        }
      }
      customView(customView, true)
      build().apply {
        (customView as WebView).loadDataWithBaseURL(
            null,
            styledTable,
            "text/html",
            "UTF-8",
            null
        )
        show()
      }
    }
  }
}
