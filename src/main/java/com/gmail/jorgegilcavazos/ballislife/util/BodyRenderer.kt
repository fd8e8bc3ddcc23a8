/*
 * Both entry points end in renderText, which clears the container and adds one TextView holding
 * the text at the given size in sp, with the LinksOnly movement method. renderHtmlBody first turns
 * the HTML into styled text and trims surrounding whitespace. renderSnuDownBody shows the string
 * as it is.
 */
package com.gmail.jorgegilcavazos.ballislife.util

import android.content.Context
import android.text.Html
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView

/** Renders a Reddit body into a container, replacing what it held, in the colours of the container's theme. */
object BodyRenderer {
    @JvmStatic
    fun renderHtmlBody(context: Context, container: LinearLayout, html: String, fontSize: Int) {
        // Trimming removes the trailing line breaks fromHtml leaves after the last block, which
        // would otherwise add empty space below the text.
        renderText(container, Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).trim(), fontSize)
    }

    @JvmStatic
    fun renderSnuDownBody(context: Context, container: LinearLayout, body: String, fontSize: Int) {
        renderText(container, body, fontSize)
    }

    private fun renderText(container: LinearLayout, text: CharSequence, fontSize: Int) {
        // Removing first means that rendering again into the same container still leaves a single
        // TextView.
        container.removeAllViews()
        container.addView(TextView(container.context).apply {
            this.text = text
            setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
            movementMethod = LinksOnly
            // These follow movementMethod because setting a movement method makes the TextView
            // clickable; turning that off lets touches away from links reach the parent.
            isClickable = false
            isLongClickable = false
        })
    }

    /** Opens the links of a body and leaves every other touch to the row that holds it. */
    private object LinksOnly : LinkMovementMethod() {
        // A touch on a link selects it; elsewhere the selection is removed and the touch is not taken.
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent) =
            super.onTouchEvent(widget, buffer, event) && Selection.getSelectionStart(buffer) >= 0
    }
}
