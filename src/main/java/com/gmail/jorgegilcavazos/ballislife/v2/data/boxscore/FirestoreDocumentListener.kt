/*
 * Turns Firestore document snapshots into stream items for either box scores or standings, chosen
 * by classId. Errors and null snapshots end the stream through tryOnError. If the emitter is
 * already gone, they fall back to RxJavaPlugins. A document that does not exist is skipped
 * silently.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore

import com.gmail.jorgegilcavazos.ballislife.v2.entity.boxscore.BoxScoreEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.boxscore.toBoxScore
import com.gmail.jorgegilcavazos.ballislife.v2.entity.standings.StandingsEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.standings.toStandings
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import io.reactivex.ObservableEmitter
import io.reactivex.plugins.RxJavaPlugins

/**
 * Emits the mapped document: a box score when [classId] is 0, standings otherwise.
 */
class FirestoreDocumentListener(
  private val emitter: ObservableEmitter<Any>,
  private val classId: Int
) : EventListener<DocumentSnapshot> {
  /**
   * Called by Firestore once for the current state, then again on every change, until the
   * registration is removed.
   */
  override fun onEvent(snapshot: DocumentSnapshot?, error: FirebaseFirestoreException?) {
    // 0 selects box scores. Any other value, such as the 1 used by FirestoreStandingsRepository,
    // selects standings.
    when (classId) {
      0 -> {
        if (error != null) {
          // tryOnError returns false once the emitter is disposed or terminated; the error then
          // goes to the global handler instead of being lost.
          if (!emitter.tryOnError(error)) {
            RxJavaPlugins.onError(error)
          }
        } else if (snapshot == null) {
          // A null snapshot with no error is treated as a failure and ends the stream.
          val nullSnapshotException = IllegalStateException("Unexpected null snapshot")
          if (!emitter.tryOnError(nullSnapshotException)) {
            RxJavaPlugins.onError(nullSnapshotException)
          }
        } else {
          // A missing document emits nothing and keeps the stream open for later events.
          if (snapshot.exists()) {
            // toObject fills the entity by field name. Fields absent from the document keep the
            // data-class defaults, which also give the no-argument constructor the mapper needs.
            val boxScoreEntity = snapshot.toObject(BoxScoreEntity::class.java) as BoxScoreEntity
            emitter.onNext(boxScoreEntity.toBoxScore())
          }
        }
      }
      else -> {
        // Same handling as classId 0; only the entity type and mapper differ.
        if (error != null) {
          if (!emitter.tryOnError(error)) {
            RxJavaPlugins.onError(error)
          }
        } else if (snapshot == null) {
          val nullSnapshotException = IllegalStateException("Unexpected null snapshot")
          if (!emitter.tryOnError(nullSnapshotException)) {
            RxJavaPlugins.onError(nullSnapshotException)
          }
        } else {
          if (snapshot.exists()) {
            // The entity is mapped into the ui model before emitting, so subscribers never see
            // StandingsEntity.
            val standingsEntity = snapshot.toObject(StandingsEntity::class.java) as StandingsEntity
            emitter.onNext(standingsEntity.toStandings())
          }
        }
      }
    }
  }
}
