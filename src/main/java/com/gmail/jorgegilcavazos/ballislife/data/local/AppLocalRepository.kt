/*
 * Stores the username, session counters and review timing in the local prefs file and the
 * no-spoilers flag in the default prefs file. onNewSession writes the session count and the
 * first-session time together. The day counts are worked out on read from stored millisecond
 * timestamps.
 */
package com.gmail.jorgegilcavazos.ballislife.data.local

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.concurrent.TimeUnit

class AppLocalRepository(
  private val localSharedPrefs: SharedPreferences,
  private val defaultSharedPrefs: SharedPreferences
) : LocalRepository {
  override fun getUsername(): String? = localSharedPrefs.getString(KEY_USERNAME, null)

  override fun saveUsername(username: String?) {
    // commit = true writes to disk before returning; a null username removes the key.
    localSharedPrefs.edit(commit = true) { putString(KEY_USERNAME, username) }
  }

  override fun noSpoilersModeEnabled(): Boolean = defaultSharedPrefs.getBoolean(KEY_NO_SPOILERS, false)

  override fun saveNoSpoilersMode(enabled: Boolean) {
    defaultSharedPrefs.edit(commit = true) { putBoolean(KEY_NO_SPOILERS, enabled) }
  }

  override fun onNewSession() {
    localSharedPrefs.edit(commit = true) {
      // Reads the count before the edit is applied, so 3 stored sessions become 4; the
      // first-session time is written once and never overwritten.
      putInt(KEY_SESSIONS, numberOfSessions() + 1)
      if (!localSharedPrefs.contains(KEY_FIRST_SESSION)) putLong(KEY_FIRST_SESSION, System.currentTimeMillis())
    }
  }

  override fun numberOfSessions(): Int = localSharedPrefs.getInt(KEY_SESSIONS, 0)

  /**
   * Defaulting to now gives 0 before any session is recorded; a first session 36 hours ago gives
   * 1, because toDays truncates.
   */
  override fun daysSinceFirstSession(): Int = daysSince(KEY_FIRST_SESSION, System.currentTimeMillis())

  /**
   * With no launch recorded, the default 0 yields the number of days since the epoch, a very large
   * count.
   */
  override fun daysSinceLastReviewLaunch(): Int = daysSince(KEY_LAST_REVIEW_LAUNCH, 0)

  override fun markReviewFlowLaunched() {
    localSharedPrefs.edit(commit = true) { putLong(KEY_LAST_REVIEW_LAUNCH, System.currentTimeMillis()) }
  }

  private fun daysSince(key: String, unset: Long): Int {
    val then = localSharedPrefs.getLong(key, unset)
    return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - then).toInt()
  }

  companion object {
    private const val KEY_USERNAME = "reddit_username"
    private const val KEY_NO_SPOILERS = "no_spoilers_mode"
    private const val KEY_SESSIONS = "number_of_sessions"
    private const val KEY_FIRST_SESSION = "first_session_millis"
    private const val KEY_LAST_REVIEW_LAUNCH = "last_review_launch_millis"
  }
}
