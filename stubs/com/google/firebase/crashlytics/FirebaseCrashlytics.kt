// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which is not served
// here. It keeps the log lines and the non-fatal exceptions it is given, in order.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    /**
     * Not in the library, which attaches logs to its next report rather than exposing them.
     */
    val logs = mutableListOf<String>()

    val exceptions = mutableListOf<Throwable>()

    fun log(message: String) {
        logs += message
    }

    fun recordException(throwable: Throwable) {
        exceptions += throwable
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
