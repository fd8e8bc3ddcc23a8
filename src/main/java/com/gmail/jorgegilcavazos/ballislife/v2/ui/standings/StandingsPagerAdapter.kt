/*
 * Supplies the two standings pages, West at position 0 and East at position 1. Titles and
 * fragments are chosen by the same positions, so the two when blocks must agree.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.standings

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.gmail.jorgegilcavazos.ballislife.R

class StandingsPagerAdapter(
        val context: Context,
        fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    companion object {
        /**
         * Only the size of this list is read, so getCount returns 2. Any position other than 0 or
         * 1 throws in both methods below.
         */
        val PAGES = listOf(0,1)
    }

    override fun getCount(): Int = PAGES.size

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.v2_standings_west)
            1 -> context.getString(R.string.v2_standings_east)
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ConferenceStandingsFragment.newInstance(ConferenceStandingsFragment.Conference.WEST)
            1 -> ConferenceStandingsFragment.newInstance(ConferenceStandingsFragment.Conference.EAST)
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }

}
