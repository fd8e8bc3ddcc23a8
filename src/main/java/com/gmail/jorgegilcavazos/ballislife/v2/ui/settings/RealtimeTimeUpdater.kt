/*
 * Writes each emitted time, null included, into the view model's realtimeDbTime LiveData.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings

class RealtimeTimeUpdater(
    private val viewModel: SettingsViewModel
) : (String?) -> Unit {
    override fun invoke(time: String?) {
        viewModel._realtimeDbTime.value = time
    }
}
