/*
 * Detaches a Realtime Database value listener when an Rx stream is disposed.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import io.reactivex.functions.Cancellable

/**
 * Needs both the reference and the listener, because removal is done per reference.
 */
class RealtimeDBListenerCancellable(
  private val reference: DatabaseReference,
  private val listener: ValueEventListener
) : Cancellable {
  /**
   * Called by RxJava on dispose or termination, and at most once per emitter.
   */
  override fun cancel() {
    // Must be the same listener instance that was added to this reference, or nothing is removed.
    reference.removeEventListener(listener)
  }
}
