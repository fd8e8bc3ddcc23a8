/*
 * Handles a successful visitor record load: it hides the progress bar and publishes the record
 * through StatsViewModel's public mutable fields.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamSeasonStats

class VisitorRecordHandler(
    private val viewModel: StatsViewModel
) : ((TeamSeasonStats) -> Unit) {
    override fun invoke(stats: TeamSeasonStats) {
        viewModel._showProgressBar.value = false
        viewModel._visitorRecord.value = stats
    }
}
