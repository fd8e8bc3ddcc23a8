/*
 * Provider that returns a new SortingSelectionBus on each get() call; INSTANCE is a stateless
 * shared factory.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss;

import javax.inject.Provider;

public final class SortingSelectionBus_Factory implements Provider<SortingSelectionBus> {
  public static final SortingSelectionBus_Factory INSTANCE = new SortingSelectionBus_Factory();

  @Override
  public SortingSelectionBus get() {
    return new SortingSelectionBus();
  }
}
