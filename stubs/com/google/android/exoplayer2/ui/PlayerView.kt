// Stand-in for ExoPlayer's PlayerView (ExoPlayer is not served here): it plays nothing and shows
// the address that it was asked to play.
package com.google.android.exoplayer2.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val addressText = TextView(context).also {
        it.setTextColor(Color.WHITE)
        addView(it)
    }

    /** The address of the video being played. */
    var videoUrl: String? = null
        set(value) {
            field = value
            addressText.text = value
        }
}
