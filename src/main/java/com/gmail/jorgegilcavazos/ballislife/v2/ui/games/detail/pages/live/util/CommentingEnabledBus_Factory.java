/*
 * Hands out CommentingEnabledBus objects via a shared INSTANCE, and each get() call yields a
 * freshly constructed, separate bus.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util;

import javax.inject.Provider;

public final class CommentingEnabledBus_Factory implements Provider<CommentingEnabledBus> {

  public static final CommentingEnabledBus_Factory INSTANCE = new CommentingEnabledBus_Factory();

  @Override
  public CommentingEnabledBus get() {
    return new CommentingEnabledBus();
  }
}
