/*
 * Takes a failed home record load and discards it without changing any state.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats

object HomeRecordErrorHandler : ((Throwable) -> Unit) {
    override fun invoke(throwable: Throwable) {
        // Ignored.
    }
}
