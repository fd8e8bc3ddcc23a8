package com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.BoxScore
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Listens to boxscores/{gameKey} until the subscription is disposed.
 */
class FirestoreBoxScoreOnSubscribe(
  private val repository: FirestoreBoxScoreRepository,
  private val gameKey: String
) : ObservableOnSubscribe<BoxScore> {
  /**
   * The emitter is widened to Any because FirestoreDocumentListener is shared with standings. With
   * classId 0 it only ever emits BoxScore, so the cast holds.
   */
  @Suppress("UNCHECKED_CAST")
  override fun subscribe(emitter: ObservableEmitter<BoxScore>) {
    // Subscribes to the document directly on the repository's Firestore instance. The same classId
    // 0 is passed to the listener and the cancellable, so the box-score branch is taken.
    val registration = repository.firestore.collection("boxscores").document(gameKey)
      .addSnapshotListener(FirestoreDocumentListener(emitter as ObservableEmitter<Any>, 0))
    emitter.setCancellable(FirestoreListenerCancellable(registration, 0))
  }
}
