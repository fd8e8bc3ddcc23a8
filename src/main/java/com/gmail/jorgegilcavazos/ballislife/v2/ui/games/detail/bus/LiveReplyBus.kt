/*
 * Broadcasts reply state: producers push into _replyState, and subscribers of replyState see only
 * states sent after they subscribe.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.bus

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class LiveReplyBus {
    val _replyState: PublishRelay<LiveReplyState> = PublishRelay.create()
    val replyState: Observable<LiveReplyState> = _replyState

    sealed class LiveReplyState {
        object NotReplying : LiveReplyState()
        class ReplyingTo(val id: String) : LiveReplyState()
    }
}
