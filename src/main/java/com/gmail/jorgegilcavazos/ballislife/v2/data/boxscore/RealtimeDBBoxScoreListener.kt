/*
 * Bridges a Realtime Database value listener to an RxJava emitter of box scores. Each change that
 * carries data is read as a BoxScoreEntity, converted and emitted. A cancelled listener becomes a
 * stream error.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore

import com.gmail.jorgegilcavazos.ballislife.v2.entity.boxscore.BoxScoreEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.boxscore.toBoxScore
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.BoxScore
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import io.reactivex.ObservableEmitter
import io.reactivex.plugins.RxJavaPlugins

class RealtimeDBBoxScoreListener(
  private val emitter: ObservableEmitter<BoxScore>
) : ValueEventListener {
  override fun onCancelled(error: DatabaseError) {
    val exception = error.toException()
    // tryOnError returns false once the downstream is disposed, so the exception is passed to the
    // global RxJava error handler instead.
    if (!emitter.tryOnError(exception)) {
      RxJavaPlugins.onError(exception)
    }
  }

  override fun onDataChange(snapshot: DataSnapshot) {
    // An absent node emits nothing and does not end the stream.
    if (!snapshot.exists()) {
      return
    }

    val boxScoreEntity = snapshot.getValue(BoxScoreEntity::class.java) as BoxScoreEntity
    emitter.onNext(boxScoreEntity.toBoxScore())
  }
}
