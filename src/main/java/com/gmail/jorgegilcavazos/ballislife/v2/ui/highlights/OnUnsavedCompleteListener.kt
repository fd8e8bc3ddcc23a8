/*
 * Completion callback for an unsave; invoking it does nothing.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights

internal object OnUnsavedCompleteListener : () -> Unit {
    override fun invoke() {
    }
}
