/*
 * Supplies LiveReplyBus objects through one shared stateless INSTANCE, and each get() builds a new
 * bus.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.bus;

import javax.inject.Provider;

public final class LiveReplyBus_Factory implements Provider<LiveReplyBus> {

  public static final LiveReplyBus_Factory INSTANCE = new LiveReplyBus_Factory();

  @Override
  public LiveReplyBus get() {
    return new LiveReplyBus();
  }
}
