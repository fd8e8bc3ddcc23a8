/*
 * Answers questions about the current user. The Reddit username and the isObi check come from
 * LocalRepository, while the premium flag lives in the local SharedPreferences and defaults to
 * false.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.local

import android.content.SharedPreferences
import androidx.core.content.edit

import com.gmail.jorgegilcavazos.ballislife.data.local.LocalRepository

class UserPrefsImpl(
  private val localSharedPrefs: SharedPreferences,
  private val localRepository: LocalRepository
) : UserPrefs {
  override fun getRedditUserName(): String? {
    return localRepository.username
  }

  override fun isObi(): Boolean {
    // True only for an exact match with this fixed username; a null username gives false.
    return localRepository.username == "example_user"
  }

  override fun isPremium(): Boolean {
    return localSharedPrefs.getBoolean(KEY_IS_PREMIUM, false)
  }

  override fun setPremium(isPremium: Boolean) {
    localSharedPrefs.edit(commit = true) {
      putBoolean(KEY_IS_PREMIUM, isPremium)
    }
  }

  companion object {
    private const val KEY_IS_PREMIUM = "is_premium"
  }

}
