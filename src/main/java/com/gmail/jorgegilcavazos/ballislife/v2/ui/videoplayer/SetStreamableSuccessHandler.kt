/*
 * Handles a loaded Streamable by giving the view model a playable address, or by sending an error
 * event when there is none.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.videoplayer

import com.gmail.jorgegilcavazos.ballislife.features.model.Streamable

import timber.log.Timber

internal class SetStreamableSuccessHandler(
    private val model: VideoPlayerViewModel
) : Function1<Streamable, Unit> {

    override fun invoke(streamable: Streamable) {
        // Prefers the mp4 file's url and falls back to mp4Mobile; the result is null when either
        // file or its url is missing.
        val source = streamable.files?.mp4?.url ?: streamable.files?.mp4Mobile?.url
        if (source != null) {
            model._loading.value = false
            model._videoUrl.value = source
        } else {
            Timber.d("No valid URL found in streamable")
            model._loading.value = false
            model._showError.accept(Unit)
        }
    }
}
