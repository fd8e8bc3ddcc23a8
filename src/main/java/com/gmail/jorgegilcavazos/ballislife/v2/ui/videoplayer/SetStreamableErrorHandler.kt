/*
 * Handles a failed Streamable request by logging the throwable, setting the view model's loading
 * flag to false and sending one error event through its relay.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.videoplayer

import timber.log.Timber

internal class SetStreamableErrorHandler(
    private val model: VideoPlayerViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        Timber.d(throwable, "Error loading video")
        model._loading.value = false
        model._showError.accept(Unit)
    }
}
