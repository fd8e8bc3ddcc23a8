/*
 * Exposes a shared stateless INSTANCE whose get() constructs a new, independent
 * CommentSubmittedBus on every call.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util;

import javax.inject.Provider;

public final class CommentSubmittedBus_Factory implements Provider<CommentSubmittedBus> {

  public static final CommentSubmittedBus_Factory INSTANCE = new CommentSubmittedBus_Factory();

  @Override
  public CommentSubmittedBus get() {
    return new CommentSubmittedBus();
  }
}
