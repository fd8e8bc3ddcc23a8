/*
 * Builds FirestoreStandingsRepository on request, pulling the Firestore instance from the provider
 * each time.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.standings;

import com.google.firebase.firestore.FirebaseFirestore;

import javax.inject.Provider;

public final class FirestoreStandingsRepository_Factory implements Provider<FirestoreStandingsRepository> {
  /**
   * Public so that the generated component can reach it.
   */
  public final Provider<FirebaseFirestore> firestoreProvider;

  public FirestoreStandingsRepository_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public FirestoreStandingsRepository get() {
    // Every get() builds a new repository. Sharing depends on how the component scopes this
    // factory.
    return new FirestoreStandingsRepository(firestoreProvider.get());
  }
}
