/*
 * Provider that builds a new RealtimeDBBoxScoreRepository on each get call.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore;

import com.google.firebase.database.FirebaseDatabase;

import javax.inject.Provider;

public final class RealtimeDBBoxScoreRepository_Factory implements Provider {
  public final Provider<FirebaseDatabase> realtimeDbProvider;

  public RealtimeDBBoxScoreRepository_Factory(Provider<FirebaseDatabase> realtimeDbProvider) {
    this.realtimeDbProvider = realtimeDbProvider;
  }

  @Override
  public RealtimeDBBoxScoreRepository get() {
    // FirebaseDatabase is requested from realtimeDbProvider on every get, so whether repositories
    // share an instance depends on that provider.
    return new RealtimeDBBoxScoreRepository(realtimeDbProvider.get());
  }
}
