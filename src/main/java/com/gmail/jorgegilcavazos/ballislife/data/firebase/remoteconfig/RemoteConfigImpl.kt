/*
 * Fetches the FirebaseRemoteConfig singleton on every call and returns its current value for the
 * key, holding no state of its own.
 */
package com.gmail.jorgegilcavazos.ballislife.data.firebase.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigImpl : RemoteConfig {
    override fun getBoolean(key: String): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key)

    override fun getString(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)
}
