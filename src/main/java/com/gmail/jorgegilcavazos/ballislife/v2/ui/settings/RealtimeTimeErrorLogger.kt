/*
 * Logs a failure of realtimeDbDebuggingRepo's time stream at debug level through Timber.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings

import timber.log.Timber

object RealtimeTimeErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.d(e, "error in getTime()")
    }
}
