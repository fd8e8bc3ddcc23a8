/*
 * Checks what AppLocalRepository keeps in two SharedPreferences files: the username, the session
 * count, days since the first session and since the last review launch, and the no-spoilers
 * default.
 */
package com.gmail.jorgegilcavazos.ballislife.data.local

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppLocalRepositoryTest {
  /**
   * A new repository per call means each value read back comes from the stored preferences and not
   * from one object's memory.
   */
  private fun repository(): AppLocalRepository {
    val app = RuntimeEnvironment.getApplication()
    return AppLocalRepository(app.getSharedPreferences("local", Context.MODE_PRIVATE),
        app.getSharedPreferences("default", Context.MODE_PRIVATE))
  }

  @Test
  fun usernameAndSessionsPersist() {
    repository().saveUsername("alice")
    repository().onNewSession()
    repository().onNewSession()
    assertEquals("alice", repository().getUsername())
    assertEquals(2, repository().numberOfSessions())
    assertEquals(0, repository().daysSinceFirstSession())
    assertFalse(repository().noSpoilersModeEnabled())
    // Saving null clears the stored name.
    repository().saveUsername(null)
    assertNull(repository().getUsername())
  }

  @Test
  fun reviewLaunchCountsFromTheLastLaunch() {
    // With no launch recorded, the day count is very large, above 10000.
    assertTrue(repository().daysSinceLastReviewLaunch() > 10000)
    repository().markReviewFlowLaunched()
    assertEquals(0, repository().daysSinceLastReviewLaunch())
  }
}
