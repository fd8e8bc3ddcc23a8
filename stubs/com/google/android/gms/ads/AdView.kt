// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served
// here. An AdView shows nothing: every load tells its listener, on the main thread, that no ad
// loaded.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Settable again here; the library allows setting it only once.
     */
    var adUnitId: String? = null

    var adSize: AdSize? = null

    var adListener: AdListener = object : AdListener() {}

    fun loadAd(request: AdRequest) {
        // Nothing checks that adSize and adUnitId are set first, which the library enforces by
        // throwing IllegalStateException.
        Handler(Looper.getMainLooper()).post {
            adListener.onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show.", AdError.DOMAIN))
        }
    }
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdClicked() {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }

    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}

open class AdError(val code: Int, val message: String, val domain: String) {
    companion object {
        const val DOMAIN = "com.google.android.gms.ads"
    }
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

class AdSize(val width: Int, val height: Int) {
    companion object {
        /** A banner as wide as asked, a little taller on wider screens. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) =
            AdSize(width, if (width < 468) 50 else 90)
    }
}
