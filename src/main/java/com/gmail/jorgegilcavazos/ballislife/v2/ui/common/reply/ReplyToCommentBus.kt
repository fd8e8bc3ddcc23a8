/*
 * Posts each new reply comment through one PublishRelay; a subscriber to replies sees only
 * comments accepted after it subscribed.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import net.zenvora.jraw.models.Comment

/** Carries each reply sent from the reply screen to the screens that show the thread. */
class ReplyToCommentBus {
  val _replies = PublishRelay.create<Comment>()
  val replies: Observable<Comment> = _replies
}
