/*
 * Provider that builds a new FirestoreDebuggingRepository on each get call.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.debugging;

import com.google.firebase.firestore.FirebaseFirestore;

import javax.inject.Provider;

public final class FirestoreDebuggingRepository_Factory implements Provider {
  public final Provider<FirebaseFirestore> firestoreProvider;

  public FirestoreDebuggingRepository_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public FirestoreDebuggingRepository get() {
    // FirebaseFirestore is requested from firestoreProvider on every get, so whether repositories
    // share an instance depends on that provider.
    return new FirestoreDebuggingRepository(firestoreProvider.get());
  }
}
