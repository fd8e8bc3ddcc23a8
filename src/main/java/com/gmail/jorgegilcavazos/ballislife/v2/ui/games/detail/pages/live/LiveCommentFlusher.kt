/*
 * Clears the refreshing flag, moves each buffered stream comment onto the top of the list, and
 * then empties the buffer.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import io.reactivex.functions.Consumer

class LiveCommentFlusher(
    private val model: LiveViewModel
) : Consumer<Long> {
    override fun accept(tick: Long?) {
        model._refreshing.value = false
        model.commentsBuffer.forEach {
            model.addCommentToTop(it)
        }
        model.commentsBuffer.clear()
    }
}
