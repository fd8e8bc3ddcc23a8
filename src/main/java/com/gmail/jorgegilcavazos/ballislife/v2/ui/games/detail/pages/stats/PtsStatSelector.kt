/*
 * Returns a stat line's points, for use as a stat function in StatsViewModel.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.PlayerStats

object PtsStatSelector : ((PlayerStats) -> Int) {
    override fun invoke(statLine: PlayerStats): Int = statLine.pts
}
