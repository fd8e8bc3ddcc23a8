/*
 * Reads configuration values by key, as a boolean or as a string.
 */
package com.gmail.jorgegilcavazos.ballislife.data.firebase.remoteconfig;

public interface RemoteConfig {
    boolean getBoolean(String key);

    String getString(String key);
}
