/*
 * Relays String values from _commentSubmitted to subscribers of commentSubmitted; a late
 * subscriber misses earlier values.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class CommentSubmittedBus {
    val _commentSubmitted: PublishRelay<String> = PublishRelay.create()
    val commentSubmitted: Observable<String> = _commentSubmitted
}
