/*
 * Forwards app analytics calls to Firebase Analytics, turning the app's event, screen and
 * user-property types into the names and keys Firebase expects.
 */
package com.gmail.jorgegilcavazos.ballislife.analytics

import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics

class EventLogger(private val firebaseAnalytics: FirebaseAnalytics) {

  fun logEvent(event: SwishEvent, bundle: Bundle?) {
    firebaseAnalytics.logEvent(event.eventName, bundle)
  }

  fun logScreen(screen: SwishScreen) {
    // Screen views are sent as the standard SCREEN_VIEW event, with the screen's name under
    // Firebase's SCREEN_NAME parameter.
    val bundle = bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screen.screenName)
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
  }

  fun setUserProperty(prop: UserProps, value: String?) {
    firebaseAnalytics.setUserProperty(prop.key, value)
  }
}
