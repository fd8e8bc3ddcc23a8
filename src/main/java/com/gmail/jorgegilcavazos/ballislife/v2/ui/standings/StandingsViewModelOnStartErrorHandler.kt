/*
 * Receives failures from the standings stream in StandingsViewModel.onStart and discards them.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.standings

object StandingsViewModelOnStartErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Errors are ignored.
    }
}
