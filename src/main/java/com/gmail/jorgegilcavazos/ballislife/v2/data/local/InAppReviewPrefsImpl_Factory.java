/*
 * Supplies an InAppReviewPrefsImpl through the javax.inject Provider contract, built on a
 * LocalRepository resolved only when get() runs.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.local;

import com.gmail.jorgegilcavazos.ballislife.data.local.LocalRepository;

import javax.inject.Provider;

public final class InAppReviewPrefsImpl_Factory implements Provider {
    public final Provider<LocalRepository> localRepositoryProvider;

    public InAppReviewPrefsImpl_Factory(Provider<LocalRepository> localRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
    }

    @Override
    public Object get() {
        // Builds a new instance on each call, with no caching in this factory.
        return new InAppReviewPrefsImpl(localRepositoryProvider.get());
    }
}
