/*
 * Computes an adaptive banner size from the display's width in dp. AdSizes is the Java class name
 * for these functions.
 */
@file:JvmName("AdSizes")

package com.gmail.jorgegilcavazos.ballislife.v2.ui.common

import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import com.google.android.gms.ads.AdSize

/** The adaptive banner size for the full width of this display. */
fun Display.getAdSize(context: Context): AdSize {
    val metrics = DisplayMetrics()
    getMetrics(metrics)
    // Converts pixels to dp and truncates. For example, 1080 px at density 2.625 is 411.43, which
    // becomes 411.
    val adWidth = (metrics.widthPixels / metrics.density).toInt()
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
}
