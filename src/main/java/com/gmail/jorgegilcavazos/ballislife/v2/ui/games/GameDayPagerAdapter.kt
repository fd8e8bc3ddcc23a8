/*
 * FragmentStatePagerAdapter that creates a GameDayFragment for each of 501 day pages, with only
 * the visible page resumed.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.GameDayFragment

import java.util.Calendar

/**
 * One page per day: page 250 is today, page p is today + (p - 250) days, as GamesAndroidView counts.
 */
class GameDayPagerAdapter(
        val context: Context,
        fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 501

    override fun getItem(position: Int): Fragment {
        // The day is computed from the clock at each call. Position 0 is 250 days ago, 500 is 250
        // days ahead, and 251 is tomorrow.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, position - 250) }
        return GameDayFragment.newInstance(day)
    }
}
