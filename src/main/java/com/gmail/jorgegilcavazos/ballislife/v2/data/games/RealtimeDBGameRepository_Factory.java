/*
 * Supplies a RealtimeDBGameRepository through the javax.inject Provider contract. It keeps
 * providers for the FirebaseDatabase and the preferences and resolves them only when get() is
 * called.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.games;

import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefs;
import com.google.firebase.database.FirebaseDatabase;

import javax.inject.Provider;

public final class RealtimeDBGameRepository_Factory implements Provider {
    public final Provider<FirebaseDatabase> realtimeDbProvider;
    public final Provider<GeneralPrefs> generalPrefsProvider;

    public RealtimeDBGameRepository_Factory(Provider<FirebaseDatabase> realtimeDbProvider, Provider<GeneralPrefs> generalPrefsProvider) {
        this.realtimeDbProvider = realtimeDbProvider;
        this.generalPrefsProvider = generalPrefsProvider;
    }

    @Override
    public Object get() {
        // Each call builds a new repository from freshly resolved providers, database first, and
        // no instance is cached here.
        return new RealtimeDBGameRepository(realtimeDbProvider.get(), generalPrefsProvider.get());
    }
}
