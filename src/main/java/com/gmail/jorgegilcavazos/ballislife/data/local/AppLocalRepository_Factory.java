/*
 * Builds a new AppLocalRepository on each get(). Both providers have the same type, so argument
 * order alone decides which file is which: the first becomes localSharedPrefs (username, sessions,
 * review) and the second defaultSharedPrefs (no-spoilers flag). Swapping them would compile and
 * move that data.
 */
package com.gmail.jorgegilcavazos.ballislife.data.local;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class AppLocalRepository_Factory implements Provider<AppLocalRepository> {
  private final Provider<SharedPreferences> localSharedPrefsProvider;
  private final Provider<SharedPreferences> defaultSharedPrefsProvider;

  public AppLocalRepository_Factory(Provider<SharedPreferences> localSharedPrefsProvider,
      Provider<SharedPreferences> defaultSharedPrefsProvider) {
    this.localSharedPrefsProvider = localSharedPrefsProvider;
    this.defaultSharedPrefsProvider = defaultSharedPrefsProvider;
  }

  @Override
  public AppLocalRepository get() {
    return new AppLocalRepository(localSharedPrefsProvider.get(), defaultSharedPrefsProvider.get());
  }
}
