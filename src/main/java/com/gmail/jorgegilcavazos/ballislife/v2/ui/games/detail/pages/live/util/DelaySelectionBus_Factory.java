/*
 * Provides DelaySelectionBus objects through a single shared INSTANCE, and every get() returns a
 * newly constructed bus.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util;

import javax.inject.Provider;

public final class DelaySelectionBus_Factory implements Provider<DelaySelectionBus> {

  public static final DelaySelectionBus_Factory INSTANCE = new DelaySelectionBus_Factory();

  @Override
  public DelaySelectionBus get() {
    return new DelaySelectionBus();
  }
}
