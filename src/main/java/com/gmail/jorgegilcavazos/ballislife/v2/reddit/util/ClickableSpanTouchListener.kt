/*
 * Lets ClickableSpan links in a TextView respond to taps without a movement method: a down or up
 * event is mapped to a character offset and checked for spans there. A hit consumes the event, but
 * only the up event fires the first span's onClick.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.reddit.util

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

object ClickableSpanTouchListener : View.OnTouchListener {
  override fun onTouch(v: View, event: MotionEvent): Boolean {
    val widget = v as TextView
    val text = widget.text
    val stext = Spannable.Factory.getInstance().newSpannable(text)
    var action = event.action
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
      var x = event.x.toInt()
      var y = event.y.toInt()
      // Moves the point from view coordinates into layout coordinates by removing padding and
      // adding the current scroll.
      x -= widget.totalPaddingLeft
      y -= widget.totalPaddingTop
      x += widget.scrollX
      y += widget.scrollY
      val layout = widget.layout
      val line = layout.getLineForVertical(y)
      val off = layout.getOffsetForHorizontal(line, x.toFloat())
      val link = stext.getSpans(off, off, ClickableSpan::class.java)
      if (!link.isEmpty()) {
        if (action == MotionEvent.ACTION_UP) {
          link[0].onClick(widget)
        }
        return true
      }
    }
    return false
  }
}
