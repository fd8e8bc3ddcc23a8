package com.gmail.jorgegilcavazos.ballislife.util

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

/** Renders a Reddit body into a container, replacing what it held. */
object BodyRenderer {
    @JvmStatic
    fun renderHtmlBody(context: Context, container: LinearLayout, html: String, fontSize: Int) {
        renderText(context, container, Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).trim(), fontSize)
    }

    @JvmStatic
    fun renderSnuDownBody(context: Context, container: LinearLayout, body: String, fontSize: Int) {
        renderText(context, container, body, fontSize)
    }

    private fun renderText(context: Context, container: LinearLayout, text: CharSequence, fontSize: Int) {
        container.removeAllViews()
        container.addView(TextView(context).apply {
            this.text = text
            setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
            movementMethod = LinkMovementMethod.getInstance()
        })
    }
}
