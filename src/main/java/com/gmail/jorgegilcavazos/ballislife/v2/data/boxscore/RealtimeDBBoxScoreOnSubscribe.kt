/*
 * Adapts a Realtime Database listener on one box-score node into an Observable. The node is read
 * from the repository's database handle.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.BoxScore
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Listens to v3/boxscores/{gameKey} until the subscription is disposed.
 */
class RealtimeDBBoxScoreOnSubscribe(
  private val repository: RealtimeDBBoxScoreRepository,
  private val gameKey: String
) : ObservableOnSubscribe<BoxScore> {
  override fun subscribe(emitter: ObservableEmitter<BoxScore>) {
    // gameKey is used as a path segment unchanged. Each key names its own node under v3/boxscores.
    val reference = repository.realtimeDb.reference.child("v3").child("boxscores").child(gameKey)
    val listener = reference.addValueEventListener(RealtimeDBBoxScoreListener(emitter))
    // addValueEventListener returns the listener it was given, so the cancellable holds that exact
    // instance to detach it when the stream is disposed.
    emitter.setCancellable(RealtimeDBListenerCancellable(reference, listener))
  }
}
