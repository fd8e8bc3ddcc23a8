/*
 * Checks that the general, notification and user prefs read defaults from two empty
 * SharedPreferences files. Values written through one instance must be read back by a new instance
 * over the same files. The user prefs take the username from AppLocalRepository, so saving it
 * there is enough.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.local

import android.content.Context
import com.gmail.jorgegilcavazos.ballislife.data.local.AppLocalRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefsTest {
  private val app = RuntimeEnvironment.getApplication()
  private val local = app.getSharedPreferences("local", Context.MODE_PRIVATE)
  private val default = app.getSharedPreferences("default", Context.MODE_PRIVATE)

  @Test
  fun generalPrefsPersistWithDefaults() {
    // Robolectric gives each test a fresh application, so both files start empty and the defaults
    // show: no favourite team and font size 13.
    assertNull(GeneralPrefsImpl(default, local).favoriteTeam)
    assertEquals(13, GeneralPrefsImpl(default, local).fontSize)
    GeneralPrefsImpl(default, local).apply { favoriteTeam = "BOS"; fontSize = 17; openBoxScoreByDefault = false }
    val prefs = GeneralPrefsImpl(default, local)
    assertEquals("BOS", prefs.favoriteTeam)
    assertEquals(17, prefs.fontSize)
    assertFalse(prefs.openBoxScoreByDefault)
    assertTrue(prefs.inAppYoutubePlayerEnabled)
  }

  @Test
  fun notificationPrefsPersistWithDefaults() {
    assertTrue(NotificationPrefsImpl(default, local).alertsEnabled)
    NotificationPrefsImpl(default, local).apply { halftimeAlertTeams = setOf("BOS", "MIA"); overtimeAlertEnabled = true }
    val prefs = NotificationPrefsImpl(default, local)
    assertEquals(setOf("BOS", "MIA"), prefs.halftimeAlertTeams)
    assertEquals(emptySet<String>(), prefs.closeGameAlertTeams)
    assertTrue(prefs.overtimeAlertEnabled)
    assertFalse(prefs.monsterStatLinesEnabled)
  }

  @Test
  fun userPrefsReadPremiumAndTheStoredUsername() {
    // AppLocalRepository takes the files in the order local, default, which is the reverse of the
    // prefs constructors above.
    val repository = AppLocalRepository(local, default)
    assertFalse(UserPrefsImpl(local, repository).isPremium)
    UserPrefsImpl(local, repository).isPremium = true
    repository.saveUsername("bob")
    assertTrue(UserPrefsImpl(local, repository).isPremium)
    assertEquals("bob", UserPrefsImpl(local, repository).redditUserName)
  }
}
