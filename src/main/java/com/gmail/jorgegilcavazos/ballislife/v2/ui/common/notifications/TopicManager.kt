/*
 * Keeps the device's Firebase Cloud Messaging topic subscriptions in step with the user's
 * notification choices. Each update method reads a preference flag or a set of enabled team keys,
 * then for every affected topic chains a subscribe or unsubscribe call onto
 * firebaseMessaging.topicsSubscriberTask with onSuccessTask, so the request is made only after
 * that task succeeds. The companion object holds four maps from team key to per-team topic name,
 * one per alert kind, which callers pass to updateTopicAlerts with the teams they enabled, and the
 * private names of the league-wide topics. The class keeps no state of its own and its methods
 * return nothing, so callers get no signal of whether a request went through.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.notifications

import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.features.model.Team.*
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.NotificationPrefs
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Both dependencies come from the caller; notificationPrefs is only read here, never written.
 */
class TopicManager(
    val notificationPrefs: NotificationPrefs,
    val firebaseMessaging: FirebaseMessaging
) {
    /**
     * One flag drives three topics together, so enabling subscribes to all three and disabling
     * unsubscribes from all three; they cannot be set apart through this method.
     */
    fun updateMonsterStatsAlerts() {
        if (notificationPrefs.monsterStatLinesEnabled) {
            // Each topic gets its own onSuccessTask chain, and the returned tasks are not combined
            // or awaited, so the three requests run independently and a failed one does not stop
            // the others.
            firebaseMessaging.topicsSubscriberTask
                .onSuccessTask { it.subscribeToTopic(TOPIC_TRIPLE_DOUBLES) }
            firebaseMessaging.topicsSubscriberTask
                .onSuccessTask { it.subscribeToTopic(TOPIC_QUADRUPLE_DOUBLES) }
            firebaseMessaging.topicsSubscriberTask
                .onSuccessTask { it.subscribeToTopic(TOPIC_FIVE_X_FIVE) }
        } else {
            firebaseMessaging.topicsSubscriberTask
                .onSuccessTask { it.unsubscribeFromTopic(TOPIC_TRIPLE_DOUBLES) }
            firebaseMessaging.topicsSubscriberTask
                .onSuccessTask { it.unsubscribeFromTopic(TOPIC_QUADRUPLE_DOUBLES) }
            firebaseMessaging.topicsSubscriberTask
                .onSuccessTask { it.unsubscribeFromTopic(TOPIC_FIVE_X_FIVE) }
        }
    }

    /**
     * Single-topic version of the same pattern: the flag picks subscribe or unsubscribe for the
     * overtime topic, and calling it again resends the same request.
     */
    fun updateOvertimeAlert() {
        if (notificationPrefs.overtimeAlertEnabled) {
            firebaseMessaging.topicsSubscriberTask
                .onSuccessTask { it.subscribeToTopic(TOPIC_OVERTIME_GAMES) }
        } else {
            firebaseMessaging.topicsSubscriberTask
                .onSuccessTask { it.unsubscribeFromTopic(TOPIC_OVERTIME_GAMES) }
        }
    }

    /**
     * Works from the full team list rather than from enabledTeams, so every team not in the set is
     * explicitly unsubscribed; for example, passing a set holding only BOS.key with
     * CLOSE_GAME_ALERT_TOPIC_MAP subscribes to "CGA-Boston" and unsubscribes from the CGA topic of
     * every other team. An empty set unsubscribes from all of them, and keys in the set that match
     * no team are ignored.
     */
    fun updateTopicAlerts(
        enabledTeams: Set<String>,
        topicMap: Map<String, String>
    ) {
        Team.nbaTeams().forEach { team ->
            val topic = topicMap[team.key]
                ?: throw IllegalStateException("Topic not found for key: ${team.key}")
            if (enabledTeams.contains(team.key)) {
                firebaseMessaging.topicsSubscriberTask.onSuccessTask { it.subscribeToTopic(topic) }
            } else {
                firebaseMessaging.topicsSubscriberTask.onSuccessTask { it.unsubscribeFromTopic(topic) }
            }
        }
    }

    companion object {
        /**
         * Maps Team.key to a topic name built as a prefix plus the city. Each map must cover every
         * key that Team.nbaTeams() returns, or updateTopicAlerts throws when given it.
         */
        val GAME_START_ALERT_TOPIC_MAP = mapOf(
            ATL.key to "Start-Atlanta",
            BKN.key to "Start-Brooklyn",
            BOS.key to "Start-Boston",
            CHA.key to "Start-Charlotte",
            CHI.key to "Start-Chicago",
            CLE.key to "Start-Cleveland",
            DAL.key to "Start-Dallas",
            DEN.key to "Start-Denver",
            DET.key to "Start-Detroit",
            GSW.key to "Start-Golden-State",
            HOU.key to "Start-Houston",
            IND.key to "Start-Indiana",
            LAC.key to "Start-Los-Angeles-C",
            LAL.key to "Start-Los-Angeles-L",
            MEM.key to "Start-Memphis",
            MIA.key to "Start-Miami",
            MIL.key to "Start-Milwaukee",
            MIN.key to "Start-Minnesota",
            NOP.key to "Start-New-Orleans",
            NYK.key to "Start-New-York",
            OKC.key to "Start-Oklahoma-City",
            ORL.key to "Start-Orlando",
            PHI.key to "Start-Philadelphia",
            PHX.key to "Start-Phoenix",
            POR.key to "Start-Portland",
            SAC.key to "Start-Sacramento",
            SAS.key to "Start-San-Antonio",
            TOR.key to "Start-Toronto",
            UTA.key to "Start-Utah",
            WAS.key to "Start-Washington"
        )

        /**
         * Same keys as the game-start map, with the "CGA-" prefix.
         */
        val CLOSE_GAME_ALERT_TOPIC_MAP = mapOf(
            ATL.key to "CGA-Atlanta",
            BKN.key to "CGA-Brooklyn",
            BOS.key to "CGA-Boston",
            CHA.key to "CGA-Charlotte",
            CHI.key to "CGA-Chicago",
            CLE.key to "CGA-Cleveland",
            DAL.key to "CGA-Dallas",
            DEN.key to "CGA-Denver",
            DET.key to "CGA-Detroit",
            GSW.key to "CGA-Golden-State",
            HOU.key to "CGA-Houston",
            IND.key to "CGA-Indiana",
            LAC.key to "CGA-Los-Angeles-C",
            LAL.key to "CGA-Los-Angeles-L",
            MEM.key to "CGA-Memphis",
            MIA.key to "CGA-Miami",
            MIL.key to "CGA-Milwaukee",
            MIN.key to "CGA-Minnesota",
            NOP.key to "CGA-New-Orleans",
            NYK.key to "CGA-New-York",
            OKC.key to "CGA-Oklahoma-City",
            ORL.key to "CGA-Orlando",
            PHI.key to "CGA-Philadelphia",
            PHX.key to "CGA-Phoenix",
            POR.key to "CGA-Portland",
            SAC.key to "CGA-Sacramento",
            SAS.key to "CGA-San-Antonio",
            TOR.key to "CGA-Toronto",
            UTA.key to "CGA-Utah",
            WAS.key to "CGA-Washington"
        )

        /**
         * Same keys again, with the "Halftime-" prefix.
         */
        val HALFTIME_SCORE_ALERT_TOPIC_MAP = mapOf(
            ATL.key to "Halftime-Atlanta",
            BKN.key to "Halftime-Brooklyn",
            BOS.key to "Halftime-Boston",
            CHA.key to "Halftime-Charlotte",
            CHI.key to "Halftime-Chicago",
            CLE.key to "Halftime-Cleveland",
            DAL.key to "Halftime-Dallas",
            DEN.key to "Halftime-Denver",
            DET.key to "Halftime-Detroit",
            GSW.key to "Halftime-Golden-State",
            HOU.key to "Halftime-Houston",
            IND.key to "Halftime-Indiana",
            LAC.key to "Halftime-Los-Angeles-C",
            LAL.key to "Halftime-Los-Angeles-L",
            MEM.key to "Halftime-Memphis",
            MIA.key to "Halftime-Miami",
            MIL.key to "Halftime-Milwaukee",
            MIN.key to "Halftime-Minnesota",
            NOP.key to "Halftime-New-Orleans",
            NYK.key to "Halftime-New-York",
            OKC.key to "Halftime-Oklahoma-City",
            ORL.key to "Halftime-Orlando",
            PHI.key to "Halftime-Philadelphia",
            PHX.key to "Halftime-Phoenix",
            POR.key to "Halftime-Portland",
            SAC.key to "Halftime-Sacramento",
            SAS.key to "Halftime-San-Antonio",
            TOR.key to "Halftime-Toronto",
            UTA.key to "Halftime-Utah",
            WAS.key to "Halftime-Washington"
        )

        /**
         * Same keys again, with the "EOG-" prefix.
         */
        val GAME_END_ALERT_TOPIC_MAP = mapOf(
            ATL.key to "EOG-Atlanta",
            BKN.key to "EOG-Brooklyn",
            BOS.key to "EOG-Boston",
            CHA.key to "EOG-Charlotte",
            CHI.key to "EOG-Chicago",
            CLE.key to "EOG-Cleveland",
            DAL.key to "EOG-Dallas",
            DEN.key to "EOG-Denver",
            DET.key to "EOG-Detroit",
            GSW.key to "EOG-Golden-State",
            HOU.key to "EOG-Houston",
            IND.key to "EOG-Indiana",
            LAC.key to "EOG-Los-Angeles-C",
            LAL.key to "EOG-Los-Angeles-L",
            MEM.key to "EOG-Memphis",
            MIA.key to "EOG-Miami",
            MIL.key to "EOG-Milwaukee",
            MIN.key to "EOG-Minnesota",
            NOP.key to "EOG-New-Orleans",
            NYK.key to "EOG-New-York",
            OKC.key to "EOG-Oklahoma-City",
            ORL.key to "EOG-Orlando",
            PHI.key to "EOG-Philadelphia",
            PHX.key to "EOG-Phoenix",
            POR.key to "EOG-Portland",
            SAC.key to "EOG-Sacramento",
            SAS.key to "EOG-San-Antonio",
            TOR.key to "EOG-Toronto",
            UTA.key to "EOG-Utah",
            WAS.key to "EOG-Washington"
        )

        /**
         * League-wide topic names used only by the update methods above. Renaming one makes those
         * methods act on a different topic and leaves any existing subscription to the old name
         * untouched.
         */
        private const val TOPIC_OVERTIME_GAMES = "OVERTIME_GAMES"

        private const val TOPIC_FIVE_X_FIVE = "FIVE_X_FIVE"

        private const val TOPIC_QUADRUPLE_DOUBLES = "QUADRUPLE_DOUBLES"

        private const val TOPIC_TRIPLE_DOUBLES = "TRIPLE_DOUBLES"
    }
}
