/*
 * Tests the video player against StreamableServer, seeded with one video that has only a mobile
 * MP4 file and one with no files. play adds the player fragment over the activity content with a
 * Streamable code and waits until its progress bar hides. The tests then read the player's texts
 * and any toast.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.videoplayer

import android.view.View
import androidx.core.os.bundleOf
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.v2.ui.shownTexts
import com.gmail.jorgegilcavazos.ballislife.v2.ui.startApp
import com.gmail.jorgegilcavazos.ballislife.v2.ui.todaysGames
import com.gmail.jorgegilcavazos.ballislife.v2.ui.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import streamable.StreamableServer

@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
  @Before
  fun streamable() {
    StreamableServer.putVideo("mob", """{"files": {"mp4-mobile": {"url": "https://cdn.example/mob.mp4"}}}""")
    StreamableServer.putVideo("none", """{"files": {}}""")
    StreamableServer.start()
    todaysGames()
  }

  /** Opens the player as the discussion feed does for a Streamable link. */
  private fun play(code: String): View {
    val activity = startApp()
    val player = VideoPlayerFragment().apply { arguments = bundleOf("KEY_STREAMABLE" to code) }
    activity.supportFragmentManager.beginTransaction()
        .replace(android.R.id.content, player, "VIDEO_FRAGMENT_TAG").addToBackStack(null).commit()
    // A null view keeps the wait going, since the value is compared with false rather than
    // negated.
    waitFor { player.view?.findViewById<View>(R.id.progressBar)?.isShown == false }
    return player.requireView()
  }

  @Test
  fun mobileMp4PlaysWhenThereIsNoMp4() {
    assertEquals(listOf("https://cdn.example/mob.mp4"), shownTexts(play("mob")))
  }

  @Test
  fun unknownVideoOrOneWithoutFilesShowsTheError() {
    listOf("missing", "none").forEach { code ->
      ShadowToast.reset()
      val view = play(code)
      assertEquals(listOf(""), shownTexts(view))
      assertFalse(view.findViewById<View>(R.id.progressBar).isShown)
      assertEquals("The video could not be loaded", ShadowToast.getTextOfLatestToast())
    }
  }
}
