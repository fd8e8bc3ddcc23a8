/*
 * Feeds the Realtime Database time node into a string emitter. Each existing snapshot is read as a
 * TimeEntity and its now field is emitted. An absent node emits nothing. Cancellation becomes a
 * stream error, or a global RxJava error once the emitter is disposed.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.debugging

import com.gmail.jorgegilcavazos.ballislife.v2.data.debugging.FirestoreDebuggingRepository.TimeEntity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import io.reactivex.ObservableEmitter
import io.reactivex.plugins.RxJavaPlugins

class RealtimeDBDebuggingListener(
  private val emitter: ObservableEmitter<String>
) : ValueEventListener {

  override fun onCancelled(error: DatabaseError) {
    val exception = error.toException()
    if (!emitter.tryOnError(exception)) {
      RxJavaPlugins.onError(exception)
    }
  }

  override fun onDataChange(snapshot: DataSnapshot) {
    if (!snapshot.exists()) {
      return
    }

    val timeEntity = snapshot.getValue(TimeEntity::class.java) as TimeEntity
    emitter.onNext(timeEntity.now)
  }
}
