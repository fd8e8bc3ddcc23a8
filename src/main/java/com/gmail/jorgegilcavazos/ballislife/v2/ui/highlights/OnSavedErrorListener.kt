/*
 * Error callback for a save; the error is ignored.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights

internal object OnSavedErrorListener : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
