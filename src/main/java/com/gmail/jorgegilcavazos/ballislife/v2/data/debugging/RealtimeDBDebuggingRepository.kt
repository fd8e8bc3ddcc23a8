/*
 * Streams the value of the debugging time node in the Realtime Database. On each subscription,
 * getTime attaches a RealtimeDBDebuggingListener. It then gives the reference and the listener to
 * RealtimeDBListenerCancellable, which runs when the subscription is disposed.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.debugging

import com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore.RealtimeDBListenerCancellable
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import io.reactivex.Observable

class RealtimeDBDebuggingRepository(val realtimeDb: FirebaseDatabase) {
  /**
   * Builds the path v3/debugging/time from the database root again on every call.
   */
  fun getTimeReference(): DatabaseReference =
    realtimeDb.reference.child("v3").child("debugging").child("time")

  /** The time written at v3/debugging/time, again whenever it changes. */
  fun getTime(): Observable<String> = Observable.create { emitter ->
    val reference = getTimeReference()
    val listener = reference.addValueEventListener(RealtimeDBDebuggingListener(emitter))
    emitter.setCancellable(RealtimeDBListenerCancellable(reference, listener))
  }
}
