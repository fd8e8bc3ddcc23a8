/*
 * Checks that TopicManager turns stored alert choices into Firebase Messaging topic subscriptions.
 * Each updateTopicAlerts call gets the current team set and a topic map, and the final subscribed
 * set must reflect only the latest choices. The test idles the main looper before asserting so
 * that posted work finishes.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.notifications

import android.content.Context
import android.os.Looper
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.NotificationPrefsImpl
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TopicManagerTest {

    @Test
    fun subscribesTheTopicsOfTheTeamsChosenForEachAlert() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("local", Context.MODE_PRIVATE)
        val messaging = FirebaseMessaging.getInstance()
        // Cleared so that the assertion sees only the subscriptions made by this test.
        messaging.subscribedTopics.clear()
        val manager = TopicManager(NotificationPrefsImpl(prefs, prefs), messaging)
        val notificationPrefs = manager.notificationPrefs

        notificationPrefs.gameStartingAlertTeams = setOf("BOS", "LAL")
        manager.updateTopicAlerts(notificationPrefs.gameStartingAlertTeams, TopicManager.GAME_START_ALERT_TOPIC_MAP)
        notificationPrefs.closeGameAlertTeams = setOf("MIA")
        manager.updateTopicAlerts(notificationPrefs.closeGameAlertTeams, TopicManager.CLOSE_GAME_ALERT_TOPIC_MAP)
        // Shrinking the start-alert set must drop the removed team's start topic. The expected set
        // keeps only the remaining team's start topic, the close-game topic and the overtime
        // topic.
        notificationPrefs.gameStartingAlertTeams = setOf("LAL")
        manager.updateTopicAlerts(notificationPrefs.gameStartingAlertTeams, TopicManager.GAME_START_ALERT_TOPIC_MAP)
        notificationPrefs.overtimeAlertEnabled = true
        manager.updateOvertimeAlert()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(setOf("Start-Los-Angeles-L", "CGA-Miami", "OVERTIME_GAMES"), messaging.subscribedTopics)
    }
}
