/*
 * Returns a stat line's blocks, for use as a stat function in StatsViewModel.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.PlayerStats

object BlkStatSelector : ((PlayerStats) -> Int) {
    override fun invoke(statLine: PlayerStats): Int = statLine.blk
}
