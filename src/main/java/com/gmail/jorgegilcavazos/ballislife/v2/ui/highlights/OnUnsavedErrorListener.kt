/*
 * Error callback for an unsave; the error is ignored.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights

internal object OnUnsavedErrorListener : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
