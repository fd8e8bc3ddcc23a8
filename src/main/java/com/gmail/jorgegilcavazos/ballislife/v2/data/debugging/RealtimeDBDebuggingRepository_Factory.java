/*
 * Provider that builds a new RealtimeDBDebuggingRepository on each get call.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.debugging;

import com.google.firebase.database.FirebaseDatabase;

import javax.inject.Provider;

public final class RealtimeDBDebuggingRepository_Factory implements Provider {
  public final Provider<FirebaseDatabase> realtimeDbProvider;

  public RealtimeDBDebuggingRepository_Factory(Provider<FirebaseDatabase> realtimeDbProvider) {
    this.realtimeDbProvider = realtimeDbProvider;
  }

  @Override
  public RealtimeDBDebuggingRepository get() {
    // FirebaseDatabase is requested from realtimeDbProvider on every get, so whether repositories
    // share an instance depends on that provider.
    return new RealtimeDBDebuggingRepository(realtimeDbProvider.get());
  }
}
