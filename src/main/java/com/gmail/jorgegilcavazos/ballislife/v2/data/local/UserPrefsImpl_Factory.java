/*
 * Supplies a UserPrefsImpl through the javax.inject Provider contract, combining a local
 * SharedPreferences store with a LocalRepository. Both are resolved only when get() runs.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.local;

import android.content.SharedPreferences;

import com.gmail.jorgegilcavazos.ballislife.data.local.LocalRepository;

import javax.inject.Provider;

public final class UserPrefsImpl_Factory implements Provider {
    public final Provider<SharedPreferences> localSharedPrefsProvider;
    public final Provider<LocalRepository> localRepositoryProvider;

    public UserPrefsImpl_Factory(Provider<SharedPreferences> localSharedPrefsProvider, Provider<LocalRepository> localRepositoryProvider) {
        this.localSharedPrefsProvider = localSharedPrefsProvider;
        this.localRepositoryProvider = localRepositoryProvider;
    }

    @Override
    public Object get() {
        // Builds a new instance per call, resolving the preferences before the repository, and
        // nothing is cached in this factory.
        return new UserPrefsImpl(localSharedPrefsProvider.get(), localRepositoryProvider.get());
    }
}
