/*
 * Routes Timber log calls into Crashlytics: every message is logged as a breadcrumb, and
 * error-priority messages are also recorded as non-fatal exceptions.
 */
package com.gmail.jorgegilcavazos.ballislife.crashreporting

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

/*
 * A tree which logs important information for crash reporting.
 */
class CrashlyticsTree(private val crashlytics: FirebaseCrashlytics) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when {
            priority == Log.ERROR -> {
                // An error logged without a throwable still gets an exception built from its
                // message, so Crashlytics records it as well.
                val exception = t ?: Exception(message)
                crashlytics.log(message)
                crashlytics.recordException(exception)
            }
            else -> crashlytics.log(message)
        }
    }
}
