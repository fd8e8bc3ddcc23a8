package com.gmail.jorgegilcavazos.ballislife.v2.data.debugging

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

class RealtimeDBDebuggingRepository(val realtimeDb: FirebaseDatabase) {
  /**
   * Resolves to the node at v3/debugging/time under the database root.
   */
  fun getTimeReference(): DatabaseReference =
    realtimeDb.reference.child("v3").child("debugging").child("time")
}
