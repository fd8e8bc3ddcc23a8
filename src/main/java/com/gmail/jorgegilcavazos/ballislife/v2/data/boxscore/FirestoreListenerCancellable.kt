/*
 * Wraps a Firestore listener registration so that disposing an Rx stream detaches the snapshot
 * listener.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore

import com.google.firebase.firestore.ListenerRegistration
import io.reactivex.functions.Cancellable

/**
 * Removes the snapshot listener registration; every [classId] cancels the same way.
 */
class FirestoreListenerCancellable(
  private val registration: ListenerRegistration,
  val classId: Int
) : Cancellable {
  /**
   * Stops further snapshot callbacks for this registration.
   */
  override fun cancel() {
    // classId plays no part here. It is only stored and exposed.
    registration.remove()
  }
}
