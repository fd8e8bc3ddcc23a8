/*
 * Writes each emitted timestamp, null included, into the view model's firestoreTime LiveData.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings

class FirestoreTimeUpdater(
    private val viewModel: SettingsViewModel
) : (String?) -> Unit {
    override fun invoke(timestamp: String?) {
        viewModel._firestoreTime.value = timestamp
    }
}
