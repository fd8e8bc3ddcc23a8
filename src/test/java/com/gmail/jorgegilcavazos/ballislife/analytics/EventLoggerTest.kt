/*
 * Logs one custom event with a bundle and one screen through EventLogger, then reads both back
 * from the analytics instance's recorded events. That list is cleared first, so only these two
 * calls are counted. The screen arrives second as a screen_view event carrying screen_name, after
 * the custom event with its origin value intact.
 */
package com.gmail.jorgegilcavazos.ballislife.analytics

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventLoggerTest {

    @Test
    fun eventsAndScreensReachAnalytics() {
        val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        analytics.events.clear()
        val logger = EventLogger(analytics)

        logger.logEvent(SwishEvent.GO_PREMIUM, bundleOf("origin" to "settings"))
        logger.logScreen(SwishScreen.SETTINGS)

        assertEquals(listOf(SwishEvent.GO_PREMIUM.eventName, "screen_view"), analytics.events.map { it.first })
        assertEquals("settings", analytics.events[0].second!!.getString("origin"))
        assertEquals(SwishScreen.SETTINGS.screenName, analytics.events[1].second!!.getString("screen_name"))
    }
}
