/*
 * Builds a new RedditAuthenticationImpl on each get(), drawing each dependency from its provider
 * at that moment.
 */
package com.gmail.jorgegilcavazos.ballislife.data.reddit;

import android.content.SharedPreferences;

import com.gmail.jorgegilcavazos.ballislife.data.local.LocalRepository;
import com.gmail.jorgegilcavazos.ballislife.data.service.RedditServiceImpl;

import javax.inject.Provider;

public final class RedditAuthenticationImpl_Factory implements Provider<RedditAuthenticationImpl> {
  private final Provider<? extends LocalRepository> localRepositoryProvider;
  private final Provider<RedditServiceImpl> redditServiceProvider;
  private final Provider<SharedPreferences> redditSharedPreferencesProvider;

  public RedditAuthenticationImpl_Factory(Provider<? extends LocalRepository> localRepositoryProvider,
      Provider<RedditServiceImpl> redditServiceProvider,
      Provider<SharedPreferences> redditSharedPreferencesProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.redditServiceProvider = redditServiceProvider;
    this.redditSharedPreferencesProvider = redditSharedPreferencesProvider;
  }

  @Override
  public RedditAuthenticationImpl get() {
    // Any Provider<SharedPreferences> fits the third argument, so the type cannot tell the local,
    // default and reddit files apart; the wiring decides which file arrives here.
    return new RedditAuthenticationImpl(localRepositoryProvider.get(), redditServiceProvider.get(),
        redditSharedPreferencesProvider.get());
  }
}
