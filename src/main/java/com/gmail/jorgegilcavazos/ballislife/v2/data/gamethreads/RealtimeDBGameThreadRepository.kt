/*
 * Does the same candidate search as the Firestore version, but reads v3/gamethreads filtered on
 * its type child. The shared candidates filter applies the time window and team-name checks.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.gamethreads

import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.v2.entity.gamethread.GameThreadEntity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.GameThread
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import io.reactivex.Observable

/**
 * The Realtime Database twin of FirestoreGameThreadRepository: threads under v3/gamethreads.
 */
class RealtimeDBGameThreadRepository(val realtimeDb: FirebaseDatabase) : GameThreadRepository {

  /**
   * Emits the filtered list once and then completes. A type with no threads gives an empty list.
   */
  override fun findGameCandidateThreads(
      gameStartMillis: Long,
      homeTeam: Team,
      awayTeam: Team,
      type: GameThreadRepository.Type
  ): Observable<List<GameThread>> {
    return Observable.create { emitter ->
      realtimeDb.reference.child("v3").child("gamethreads")
          .orderByChild("type")
          .equalTo(type.name.lowercase())
          .addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
              // Every child must deserialize into GameThreadEntity before filtering.
              val threads = snapshot.children.map { it.getValue(GameThreadEntity::class.java) as GameThreadEntity }
              emitter.onNext(threads.candidates(gameStartMillis, homeTeam, awayTeam))
              // Completes after a single read, matching the Firestore repository's contract.
              emitter.onComplete()
            }

            override fun onCancelled(error: DatabaseError) {
              emitter.tryOnError(error.toException())
            }
          })
    }
  }
}
