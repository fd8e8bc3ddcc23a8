/*
 * Provider that builds a new FirestoreBoxScoreRepository on each get call.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore;

import com.google.firebase.firestore.FirebaseFirestore;

import javax.inject.Provider;

public final class FirestoreBoxScoreRepository_Factory implements Provider {
  public final Provider<FirebaseFirestore> firestoreProvider;

  public FirestoreBoxScoreRepository_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public FirestoreBoxScoreRepository get() {
    // FirebaseFirestore is requested from firestoreProvider on every get, so whether repositories
    // share an instance depends on that provider.
    return new FirestoreBoxScoreRepository(firestoreProvider.get());
  }
}
