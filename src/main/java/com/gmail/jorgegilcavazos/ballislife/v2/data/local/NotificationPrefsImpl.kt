/*
 * Stores notification settings in two SharedPreferences files. The default file holds a master
 * alerts switch. The local file holds one set of team abbreviations per game event, plus two
 * boolean toggles. Each getter supplies a default when its key is missing, and each setter commits
 * synchronously through edit(commit = true).
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.local

import android.content.SharedPreferences
import androidx.core.content.edit

class NotificationPrefsImpl(
  private val defaultSharedPrefs: SharedPreferences,
  private val localSharedPrefs: SharedPreferences
) : NotificationPrefs {
  override fun getAlertsEnabled(): Boolean {
    // Alerts stay on until the user turns them off.
    return defaultSharedPrefs.getBoolean(KEY_ENABLE_ALERTS, true)
  }

  override fun getGameStartingAlertTeams(): Set<String> {
    // getStringSet is a platform call that may return null, so the elvis operator always yields a
    // non-null set; the same pattern repeats for the other three team sets.
    return localSharedPrefs.getStringSet(KEY_STARTING_GAME_ALERTS, emptySet()) ?: emptySet()
  }

  override fun getHalftimeAlertTeams(): Set<String> {
    return localSharedPrefs.getStringSet(KEY_HALFTIME_GAME_ALERTS, emptySet()) ?: emptySet()
  }

  override fun getCloseGameAlertTeams(): Set<String> {
    return localSharedPrefs.getStringSet(KEY_CLOSE_GAME_ALERTS, emptySet()) ?: emptySet()
  }

  override fun getGameEndingAlertTeams(): Set<String> {
    return localSharedPrefs.getStringSet(KEY_ENDING_GAME_ALERT, emptySet()) ?: emptySet()
  }

  override fun getMonsterStatLinesEnabled(): Boolean {
    // Monster stat line and overtime alerts default to off, unlike the master switch.
    return localSharedPrefs.getBoolean(KEY_MONSTER_STAT_ALERTS, false)
  }

  override fun getOvertimeAlertEnabled(): Boolean {
    return localSharedPrefs.getBoolean(KEY_OVERTIME_ALERTS, false)
  }

  override fun setAlertsEnabled(enabled: Boolean) {
    defaultSharedPrefs.edit(commit = true) {
      putBoolean(KEY_ENABLE_ALERTS, enabled)
    }
  }

  /**
   * Replaces the whole stored set; passing an empty set stores no teams for game-start alerts.
   */
  override fun setGameStartingAlertTeams(teamAbbrSet: Set<String>) {
    localSharedPrefs.edit(commit = true) {
      putStringSet(KEY_STARTING_GAME_ALERTS, teamAbbrSet)
    }
  }

  override fun setHalftimeAlertTeams(teamAbbrSet: Set<String>) {
    localSharedPrefs.edit(commit = true) {
      putStringSet(KEY_HALFTIME_GAME_ALERTS, teamAbbrSet)
    }
  }

  override fun setCloseGameAlertTeams(teamAbbrSet: Set<String>) {
    localSharedPrefs.edit(commit = true) {
      putStringSet(KEY_CLOSE_GAME_ALERTS, teamAbbrSet)
    }
  }

  override fun setGameEndingAlertTeams(teamAbbrSet: Set<String>) {
    localSharedPrefs.edit(commit = true) {
      putStringSet(KEY_ENDING_GAME_ALERT, teamAbbrSet)
    }
  }

  override fun setMonsterStatLinesEnabled(enabled: Boolean) {
    localSharedPrefs.edit(commit = true) {
      putBoolean(KEY_MONSTER_STAT_ALERTS, enabled)
    }
  }

  override fun setOvertimeAlertEnabled(enabled: Boolean) {
    localSharedPrefs.edit(commit = true) {
      putBoolean(KEY_OVERTIME_ALERTS, enabled)
    }
  }

  companion object {
    private const val KEY_ENABLE_ALERTS = "pref_enable_alerts"

    /**
     * The team-set keys use dotted names, while the master switch uses pref_enable_alerts in the
     * default file. Changing any key string orphans the values already saved under the old one.
     */
    private const val KEY_STARTING_GAME_ALERTS = "starting.game.alerts"
    private const val KEY_HALFTIME_GAME_ALERTS = "halftime.game.alerts"
    private const val KEY_ENDING_GAME_ALERT = "ending.game.alerts"
    private const val KEY_CLOSE_GAME_ALERTS = "close.game.alerts"

    private const val KEY_MONSTER_STAT_ALERTS = "monster.stat.lines.alerts"
    private const val KEY_OVERTIME_ALERTS = "overtime.alerts"
  }

}
