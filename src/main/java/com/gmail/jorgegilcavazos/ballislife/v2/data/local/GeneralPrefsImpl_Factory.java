/*
 * Supplies a GeneralPrefsImpl through the javax.inject Provider contract from two
 * SharedPreferences providers.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.local;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class GeneralPrefsImpl_Factory implements Provider {
    /**
     * Both fields have the type SharedPreferences. Only their order in the constructor and in
     * get() keeps the default and local stores apart, and the compiler would not catch a swap.
     */
    public final Provider<SharedPreferences> defaultSharedPrefsProvider;
    public final Provider<SharedPreferences> localSharedPrefsProvider;

    public GeneralPrefsImpl_Factory(Provider<SharedPreferences> defaultSharedPrefsProvider, Provider<SharedPreferences> localSharedPrefsProvider) {
        this.defaultSharedPrefsProvider = defaultSharedPrefsProvider;
        this.localSharedPrefsProvider = localSharedPrefsProvider;
    }

    @Override
    public Object get() {
        return new GeneralPrefsImpl(defaultSharedPrefsProvider.get(), localSharedPrefsProvider.get());
    }
}
