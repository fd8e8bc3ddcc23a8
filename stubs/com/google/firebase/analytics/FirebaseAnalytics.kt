// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which is not served here.
// It records the events and user properties it is given, in order, for whoever reads them.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
    }

    /** What was logged: each event's name with its parameters. */
    val events = mutableListOf<Pair<String, Bundle?>>()

    val userProperties = mutableMapOf<String, String?>()

    fun logEvent(name: String, params: Bundle?) {
        // Keeps any name as given; the library rejects invalid or reserved event names.
        events += name to params
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    companion object {
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: FirebaseAnalytics().also { instance = it }
    }
}
