/*
 * Supplies a NotificationPrefsImpl through the javax.inject Provider contract from a default and a
 * local SharedPreferences provider.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.local;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class NotificationPrefsImpl_Factory implements Provider {
    /**
     * Both fields have the same type, so swapping their order here or in get() would still compile
     * yet hand each store to the wrong constructor parameter.
     */
    public final Provider<SharedPreferences> defaultSharedPrefsProvider;
    public final Provider<SharedPreferences> localSharedPrefsProvider;

    public NotificationPrefsImpl_Factory(Provider<SharedPreferences> defaultSharedPrefsProvider, Provider<SharedPreferences> localSharedPrefsProvider) {
        this.defaultSharedPrefsProvider = defaultSharedPrefsProvider;
        this.localSharedPrefsProvider = localSharedPrefsProvider;
    }

    @Override
    public Object get() {
        return new NotificationPrefsImpl(defaultSharedPrefsProvider.get(), localSharedPrefsProvider.get());
    }
}
