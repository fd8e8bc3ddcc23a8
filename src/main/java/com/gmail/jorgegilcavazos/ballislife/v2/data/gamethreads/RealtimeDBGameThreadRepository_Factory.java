/*
 * Supplies a RealtimeDBGameThreadRepository through the javax.inject Provider contract, resolving
 * the FirebaseDatabase only when get() runs.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.gamethreads;

import com.google.firebase.database.FirebaseDatabase;

import javax.inject.Provider;

public final class RealtimeDBGameThreadRepository_Factory implements Provider {
    public final Provider<FirebaseDatabase> realtimeDbProvider;

    public RealtimeDBGameThreadRepository_Factory(Provider<FirebaseDatabase> realtimeDbProvider) {
        this.realtimeDbProvider = realtimeDbProvider;
    }

    @Override
    public Object get() {
        // Builds a fresh repository on every call, and this factory keeps no instance between
        // calls.
        return new RealtimeDBGameThreadRepository(realtimeDbProvider.get());
    }
}
