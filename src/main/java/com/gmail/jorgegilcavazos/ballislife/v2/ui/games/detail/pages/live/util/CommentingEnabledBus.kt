/*
 * Relays Boolean values from _commentingEnabled without replay, so a late subscriber gets no
 * current value.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class CommentingEnabledBus {
    val _commentingEnabled: PublishRelay<Boolean> = PublishRelay.create()
    val commentingEnabled: Observable<Boolean> = _commentingEnabled
}
