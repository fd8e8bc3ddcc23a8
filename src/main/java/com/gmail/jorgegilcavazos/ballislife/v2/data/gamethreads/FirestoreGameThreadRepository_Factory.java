/*
 * Supplies a FirestoreGameThreadRepository through the javax.inject Provider contract, resolving
 * its single Firestore dependency only when get() runs.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.gamethreads;

import com.google.firebase.firestore.FirebaseFirestore;

import javax.inject.Provider;

public final class FirestoreGameThreadRepository_Factory implements Provider {
    public final Provider<FirebaseFirestore> firestoreProvider;

    public FirestoreGameThreadRepository_Factory(Provider<FirebaseFirestore> firestoreProvider) {
        this.firestoreProvider = firestoreProvider;
    }

    @Override
    public Object get() {
        // Builds a new repository on every call, since the factory holds no instance of its own.
        return new FirestoreGameThreadRepository(firestoreProvider.get());
    }
}
