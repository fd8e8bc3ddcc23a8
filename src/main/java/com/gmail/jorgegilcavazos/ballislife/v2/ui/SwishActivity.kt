/*
 * Hosts the screens in the window's content area, starting with the home screen and stacking posts
 * over it.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.gmail.jorgegilcavazos.ballislife.v2.ui.home.HomeFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.SubmissionFragment

/** The launcher activity: it shows the home screen, and the screens opened over it. */
class SwishActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, the fragment manager restores the existing fragments, so adding home
        // again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, HomeFragment(), TAG_HOME)
                    .commit()
        }
    }

    /** Shows the post with the given id over the home screen. */
    fun openSubmission(submissionId: String) {
        // Added to the back stack, so Back returns to the screen that was shown before.
        supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SubmissionFragment().apply {
                    // SubmissionFragment reads its id from this key.
                    arguments = bundleOf("KEY_SUBMISSION_ID" to submissionId)
                }, "SUBMISSION_FRAGMENT_TAG")
                .addToBackStack("SUBMISSION_FRAGMENT_TAG")
                .commit()
    }

    companion object {
        private const val TAG_HOME = "HOME_FRAGMENT_TAG"
    }
}
