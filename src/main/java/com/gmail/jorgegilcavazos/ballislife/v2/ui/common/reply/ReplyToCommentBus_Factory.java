/*
 * Provider that builds a fresh ReplyToCommentBus on every get() call; the shared INSTANCE holds no
 * state.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply;

import javax.inject.Provider;

public final class ReplyToCommentBus_Factory implements Provider<ReplyToCommentBus> {
  public static final ReplyToCommentBus_Factory INSTANCE = new ReplyToCommentBus_Factory();

  @Override
  public ReplyToCommentBus get() {
    return new ReplyToCommentBus();
  }
}
