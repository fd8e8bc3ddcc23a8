/*
 * Supplies the three tabs of a game's detail screen to a ViewPager. getItem builds each page
 * fragment with its arguments, and getPageTitle gives the tab text for the same positions. The
 * game's id, start time and two teams arrive once in the constructor and are put into the
 * arguments of every page built.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.LiveFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post.PostFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.StatsFragment

/** The three pages of a game: live thread, stats and post-game thread. */
class GameDetailPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val gameId: String,
    private val gameTimeSecondsSinceEpoch: Long,
    private val home: Team,
    private val visitor: Team,
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Must match the positions handled below: 0 is live, 1 is stats and anything else is post.
     */
    override fun getCount(): Int = 3

    /**
     * Live and Post pages receive the start time and teams; only Stats receives the game id.
     * FragmentStatePagerAdapter calls this only when a page has no fragment yet, and with
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> LiveFragment().also {
            it.arguments = bundleOf(
                LiveFragment.KEY_TIME_UTC to gameTimeSecondsSinceEpoch,
                LiveFragment.KEY_HOME to home,
                LiveFragment.KEY_VISITOR to visitor,
            )
        }
        1 -> StatsFragment().also {
            it.arguments = bundleOf(
                StatsFragment.KEY_GAME_ID to gameId,
                StatsFragment.KEY_HOME to home,
                StatsFragment.KEY_VISITOR to visitor,
            )
        }
        else -> PostFragment().also {
            it.arguments = bundleOf(
                PostFragment.KEY_TIME_UTC to gameTimeSecondsSinceEpoch,
                PostFragment.KEY_HOME to home,
                PostFragment.KEY_VISITOR to visitor,
            )
        }
    }

    /**
     * Titles follow the same positions as getItem, so the tabs and pages stay aligned.
     */
    override fun getPageTitle(position: Int): CharSequence = context.getString(
        when (position) {
            0 -> R.string.v2_game_detail_tab_live
            1 -> R.string.v2_game_detail_tab_stats
            else -> R.string.v2_game_detail_tab_post
        }
    )
}
