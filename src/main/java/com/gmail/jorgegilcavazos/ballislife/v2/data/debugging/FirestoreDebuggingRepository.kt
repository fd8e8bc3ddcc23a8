package com.gmail.jorgegilcavazos.ballislife.v2.data.debugging

import com.google.firebase.firestore.FirebaseFirestore
import io.reactivex.Observable

class FirestoreDebuggingRepository(val firestore: FirebaseFirestore) {

  /** The time written in the first document of "debugging", again whenever it changes. */
  fun getTime(): Observable<String> = Observable.create { emitter ->
    val registration = firestore.collection("debugging")
      .addSnapshotListener(FirestoreDebuggingRepositoryListener(emitter))
    emitter.setCancellable { registration.remove() }
  }

  /**
   * Defaults on every field give the no-argument constructor that Firestore and Realtime Database
   * mapping need.
   */
  data class TimeEntity(
    val now: String = "unset",
    val version: Int = 0
  )
}
