/*
 * Routes Timber through CrashlyticsTree alone and checks what reaches Crashlytics. Every message
 * is logged and compared by its first line. Each error records an exception: the throwable given,
 * or, when there is none, an exception holding the message. CrashReporterImpl.report records its
 * exception without adding a log line.
 */
package com.gmail.jorgegilcavazos.ballislife.crashreporting

import com.gmail.jorgegilcavazos.ballislife.util.CrashReporterImpl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class CrashReportingTest {

    @Test
    fun loggedErrorsReachCrashReporting() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.logs.clear()
        crashlytics.exceptions.clear()
        Timber.uprootAll()
        Timber.plant(CrashlyticsTree(crashlytics))
        val error = IllegalStateException("boom")

        Timber.i("opened")
        Timber.e(error, "failed")
        Timber.e("no throwable")
        CrashReporterImpl().report(error)

        assertEquals(listOf("opened", "failed", "no throwable"), crashlytics.logs.map { it.lineSequence().first() })
        assertEquals(listOf("boom", "no throwable", "boom"), crashlytics.exceptions.map { it.message })
    }
}
