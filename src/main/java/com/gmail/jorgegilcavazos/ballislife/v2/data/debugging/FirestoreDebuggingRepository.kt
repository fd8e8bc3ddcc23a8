package com.gmail.jorgegilcavazos.ballislife.v2.data.debugging

import com.google.firebase.firestore.FirebaseFirestore

class FirestoreDebuggingRepository(val firestore: FirebaseFirestore) {

  /**
   * Defaults on every field give the no-argument constructor that Firestore and Realtime Database
   * mapping need.
   */
  data class TimeEntity(
    val now: String = "unset",
    val version: Int = 0
  )
}
