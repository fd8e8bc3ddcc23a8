/*
 * Completion callback for a save; invoking it does nothing.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights

internal object OnSavedCompleteListener : () -> Unit {
    override fun invoke() {
    }
}
