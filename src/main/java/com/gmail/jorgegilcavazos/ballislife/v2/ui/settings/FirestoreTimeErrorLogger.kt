/*
 * Logs a failure of firestoreDebuggingRepo's time stream at debug level through Timber.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings

import timber.log.Timber

object FirestoreTimeErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.d(error, "error in getTime()")
    }
}
