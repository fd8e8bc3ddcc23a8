/*
 * Checks both buttons of the tour's login screen under Robolectric. The positive button starts the
 * login activity and finishes the tour, and the negative button only finishes it.
 */
package com.gmail.jorgegilcavazos.ballislife.features.tour

import android.view.View
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.features.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TourLoginTest {
  @Test
  fun logInOpensTheSignInScreenAndSkipCloses() {
    val tour = Robolectric.buildActivity(TourLoginActivity::class.java).setup().get()
    tour.findViewById<View>(R.id.tv_positive).performClick()
    // nextStartedActivity takes the first intent the shadow recorded, so this sees the login
    // launch the click caused.
    assertEquals(LoginActivity::class.java.name, shadowOf(tour).nextStartedActivity.component!!.className)
    assertTrue(tour.isFinishing)
    // A second activity is built because the first one is already finishing.
    val skipped = Robolectric.buildActivity(TourLoginActivity::class.java).setup().get()
    skipped.findViewById<View>(R.id.tv_negative).performClick()
    assertTrue(skipped.isFinishing)
  }
}
