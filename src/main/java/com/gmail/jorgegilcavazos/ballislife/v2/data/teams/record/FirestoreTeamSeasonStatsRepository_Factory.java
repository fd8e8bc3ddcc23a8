/*
 * Builds FirestoreTeamSeasonStatsRepository, taking Firestore from the injected provider on every
 * get().
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.teams.record;

import com.google.firebase.firestore.FirebaseFirestore;

import javax.inject.Provider;

public final class FirestoreTeamSeasonStatsRepository_Factory implements Provider<FirestoreTeamSeasonStatsRepository> {
  /**
   * Public so that the generated component can read it.
   */
  public final Provider<FirebaseFirestore> firestoreProvider;

  public FirestoreTeamSeasonStatsRepository_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public FirestoreTeamSeasonStatsRepository get() {
    // Calls the provider on each get(), so one Firestore instance is reused only if the provider
    // supplies the same one.
    return new FirestoreTeamSeasonStatsRepository(firestoreProvider.get());
  }
}
