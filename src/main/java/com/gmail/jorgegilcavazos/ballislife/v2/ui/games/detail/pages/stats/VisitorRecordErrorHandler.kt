/*
 * Takes a failed visitor record load and discards it without changing any state.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats

object VisitorRecordErrorHandler : ((Throwable) -> Unit) {
    override fun invoke(throwable: Throwable) {
        // Ignored.
    }

}
