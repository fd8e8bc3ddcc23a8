/*
 * Writes each standings emission from StandingsViewModel.onStart into the model's _standings,
 * which observers of standings then receive.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.standings

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Standings

class StandingsViewModelOnStartStandingsHandler(
        private val viewModel: StandingsViewModel
) : (Standings) -> Unit {
    override fun invoke(standings: Standings) {
        viewModel._standings.value = standings
    }
}
