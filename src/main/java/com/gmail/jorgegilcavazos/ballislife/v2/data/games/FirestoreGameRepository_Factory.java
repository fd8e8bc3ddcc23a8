/*
 * Supplies a FirestoreGameRepository through the javax.inject Provider contract. It holds one
 * provider per constructor argument and resolves them only when get() runs.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.games;

import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefs;
import com.google.firebase.firestore.FirebaseFirestore;

import javax.inject.Provider;

public final class FirestoreGameRepository_Factory implements Provider {
    public final Provider<FirebaseFirestore> firestoreProvider;
    public final Provider<GeneralPrefs> generalPrefsProvider;

    public FirestoreGameRepository_Factory(Provider<FirebaseFirestore> firestoreProvider, Provider<GeneralPrefs> generalPrefsProvider) {
        this.firestoreProvider = firestoreProvider;
        this.generalPrefsProvider = generalPrefsProvider;
    }

    @Override
    public Object get() {
        // Constructs a new repository on every call, resolving the Firestore instance before the
        // preferences. The factory caches nothing itself.
        return new FirestoreGameRepository(firestoreProvider.get(), generalPrefsProvider.get());
    }
}
