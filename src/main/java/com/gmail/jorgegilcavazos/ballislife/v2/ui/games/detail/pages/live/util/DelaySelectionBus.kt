/*
 * Relays the user's Delay choices without replay; each Delay carries its length in seconds.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class DelaySelectionBus {
    val _delaySelections: PublishRelay<Delay> = PublishRelay.create()
    val delaySelections: Observable<Delay> = _delaySelections

    /**
     * seconds is how long RateLimitedCommentMapper holds each comment back: MINUTES_2 waits 120
     * seconds, and NONE adds no wait.
     */
    enum class Delay(val seconds: Long) {
        NONE(0),
        SECONDS_5(5),
        SECONDS_10(10),
        SECONDS_20(20),
        SECONDS_30(30),
        MINUTES_1(60),
        MINUTES_2(120),
        MINUTES_3(180),
        MINUTES_5(300)
    }
}
