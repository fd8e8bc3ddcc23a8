package com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.BoxScore
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Listens to boxscores/{gameKey} until the subscription is disposed.
 */
class FirestoreBoxScoreOnSubscribe(
  private val repository: FirestoreBoxScoreRepository,
  private val gameKey: String
) : ObservableOnSubscribe<BoxScore> {
  @Suppress("UNCHECKED_CAST")
  override fun subscribe(emitter: ObservableEmitter<BoxScore>) {
    val listener = FirestoreBoxScoreRepositoryListener(emitter as ObservableEmitter<Any>, 0)
    val registration = repository.firestore.collection("boxscores").document(gameKey)
      .addSnapshotListener(listener as EventListener<DocumentSnapshot>)
    emitter.setCancellable(FirestoreBoxScoreRepositoryCancellable(registration, 0))
  }
}
