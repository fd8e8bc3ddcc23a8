/*
 * Reads and writes general app settings kept in two SharedPreferences files. The box-score and
 * in-app YouTube flags live in the default preferences, and the font size and favorite team live
 * in the local ones. Each setter commits synchronously, so the value is on disk when the setter
 * returns.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.local

import android.content.SharedPreferences
import androidx.core.content.edit

import com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.dialog.font.FontSize

class GeneralPrefsImpl(
  private val defaultSharedPrefs: SharedPreferences,
  private val localSharedPrefs: SharedPreferences
) : GeneralPrefs {
  /**
   * Both flags in the default preferences read as true until they are set.
   */
  override fun getOpenBoxScoreByDefault(): Boolean {
    return defaultSharedPrefs.getBoolean(KEY_OPEN_BOX_SCORE_DEFAULT, true)
  }

  override fun getInAppYoutubePlayerEnabled(): Boolean {
    return defaultSharedPrefs.getBoolean(KEY_IN_APP_YOUTUBE, true)
  }

  override fun getFontSize(): Int {
    // Falls back to the size of FontSize.SMALL when no font size has been saved.
    return localSharedPrefs.getInt(KEY_FONT_SIZE, FontSize.SMALL.size)
  }

  override fun getFavoriteTeam(): String? {
    return localSharedPrefs.getString(KEY_FAV_TEAM, null)
  }

  override fun setOpenBoxScoreByDefault(enabled: Boolean) {
    defaultSharedPrefs.edit(commit = true) {
      putBoolean(KEY_OPEN_BOX_SCORE_DEFAULT, enabled)
    }
  }

  override fun setInAppYoutubePlayerEnabled(enabled: Boolean) {
    defaultSharedPrefs.edit(commit = true) {
      putBoolean(KEY_IN_APP_YOUTUBE, enabled)
    }
  }

  override fun setFontSize(fontSize: Int) {
    localSharedPrefs.edit(commit = true) {
      putInt(KEY_FONT_SIZE, fontSize)
    }
  }

  /**
   * Passing null removes the key, after which getFavoriteTeam returns null again.
   */
  override fun setFavoriteTeam(teamAbbreviation: String?) {
    localSharedPrefs.edit(commit = true) {
      putString(KEY_FAV_TEAM, teamAbbreviation)
    }
  }

  companion object {
    private const val KEY_OPEN_BOX_SCORE_DEFAULT = "open_box_score_default"
    private const val KEY_IN_APP_YOUTUBE = "in_app_youtube"
    private const val KEY_FAV_TEAM = "key_fav_team"
    private const val KEY_FONT_SIZE = "key_font_size"
  }

}
