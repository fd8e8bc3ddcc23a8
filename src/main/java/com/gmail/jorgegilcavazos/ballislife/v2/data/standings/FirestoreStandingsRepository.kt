/*
 * Exposes the standings document as a live Observable. It reuses the box-score Firestore listener
 * with classId 1, so each snapshot is mapped to Standings.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.standings

import com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore.FirestoreDocumentListener
import com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore.FirestoreListenerCancellable
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Standings
import com.google.firebase.firestore.FirebaseFirestore
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Listens to the document standings/current.
 */
class FirestoreStandingsRepository(val firestore: FirebaseFirestore) : StandingsRepository {
  /**
   * The emitter is widened to Any for the shared listener. Any non-zero classId makes it emit
   * Standings only, so the cast holds.
   */
  @Suppress("UNCHECKED_CAST")
  override fun getStandings(): Observable<Standings> = Observable.create { emitter ->
    val registration = firestore.collection("standings").document("current")
      .addSnapshotListener(FirestoreDocumentListener(emitter as ObservableEmitter<Any>, 1))
    // Disposing removes the snapshot registration, and no further standings arrive.
    emitter.setCancellable(FirestoreListenerCancellable(registration, 1))
  }
}
