package com.gmail.jorgegilcavazos.ballislife.data.service;

import javax.inject.Provider;

/**
 * One shared stateless INSTANCE serves every request, while get() still creates a fresh
 * RedditServiceImpl each time.
 */
public final class RedditServiceImpl_Factory implements Provider<RedditServiceImpl> {
  public static final RedditServiceImpl_Factory INSTANCE = new RedditServiceImpl_Factory();

  @Override
  public RedditServiceImpl get() {
    return new RedditServiceImpl();
  }
}
