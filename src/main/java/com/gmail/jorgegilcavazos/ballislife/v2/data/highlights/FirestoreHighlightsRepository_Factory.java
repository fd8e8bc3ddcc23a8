/*
 * Supplies a FirestoreHighlightsRepository through the javax.inject Provider contract, joining
 * Firestore, the favorite highlights repository and a scheduler provider. All three are resolved
 * only when get() runs, in constructor order.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.highlights;

import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;
import com.google.firebase.firestore.FirebaseFirestore;

import javax.inject.Provider;

public final class FirestoreHighlightsRepository_Factory implements Provider {
    public final Provider<FirebaseFirestore> firestoreProvider;
    /**
     * Typed to the concrete FavoriteHighlightsRepository rather than an interface, so the
     * highlights repository depends directly on that class and any replacement must be that class.
     */
    public final Provider<FavoriteHighlightsRepository> favoritesRepositoryProvider;
    public final Provider<BaseSchedulerProvider> schedulerProvider;

    public FirestoreHighlightsRepository_Factory(Provider<FirebaseFirestore> firestoreProvider, Provider<FavoriteHighlightsRepository> favoritesRepositoryProvider, Provider<BaseSchedulerProvider> schedulerProvider) {
        this.firestoreProvider = firestoreProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        return new FirestoreHighlightsRepository(firestoreProvider.get(), favoritesRepositoryProvider.get(), schedulerProvider.get());
    }
}
