/*
 * Shares one stateless INSTANCE, yet get() builds a new RemoteConfigImpl each time; every one of
 * them delegates to the same Firebase singleton.
 */
package com.gmail.jorgegilcavazos.ballislife.data.firebase.remoteconfig;

import javax.inject.Provider;

public final class RemoteConfigImpl_Factory implements Provider<RemoteConfig> {
    public static final RemoteConfigImpl_Factory INSTANCE = new RemoteConfigImpl_Factory();

    @Override
    public RemoteConfig get() {
        return new RemoteConfigImpl();
    }
}
