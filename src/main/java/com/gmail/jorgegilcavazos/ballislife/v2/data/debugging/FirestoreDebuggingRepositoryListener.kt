/*
 * Turns Firestore query snapshots into the time strings emitted by getTime(). An error or a null
 * snapshot becomes a stream error, or goes to the global RxJava handler once the emitter is
 * disposed. A non-empty snapshot emits the now field of its first document. An empty snapshot
 * emits a marker string only when it came from the network.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.debugging

import com.gmail.jorgegilcavazos.ballislife.v2.data.debugging.FirestoreDebuggingRepository.TimeEntity
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.ObservableEmitter
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber

class FirestoreDebuggingRepositoryListener(
  private val emitter: ObservableEmitter<String>
) : EventListener<QuerySnapshot> {
  override fun onEvent(snapshot: QuerySnapshot?, error: FirebaseFirestoreException?) {
    if (error != null) {
      Timber.d(error, "getTime() snapshot error")
      if (!emitter.tryOnError(error)) {
        RxJavaPlugins.onError(error)
      }
    } else {
      if (snapshot == null) {
        Timber.d("getTime() null snapshot")
        val nullSnapshotException = IllegalStateException("Unexpected null snapshot")
        if (!emitter.tryOnError(nullSnapshotException)) {
          RxJavaPlugins.onError(nullSnapshotException)
        }
      } else if (!snapshot.isEmpty) {
        // Every document is mapped, but only the first is used. Fields missing from it keep
        // TimeEntity's defaults, for example now = "unset".
        val timeEntity = snapshot.map { it.toObject(TimeEntity::class.java) }.first()
        if (snapshot.metadata.isFromCache) {
          Timber.d("getTime() ${timeEntity.now} from cache")
        } else {
          Timber.d("getTime() ${timeEntity.now} from network")
        }
        emitter.onNext(timeEntity.now)
      } else {
        // An empty snapshot from the cache emits nothing, so subscribers see no value until the
        // network answers.
        if (snapshot.metadata.isFromCache) {
          Timber.d("getTime() empty snapshot from cache")
        } else {
          Timber.d("getTime() empty snapshot from network")

          emitter.onNext("Empty network!")
        }
      }
    }
  }
}
