/*
 * Supplies SortingSelectionBus objects; INSTANCE is one shared factory, but every get call returns
 * a new bus.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights;

import javax.inject.Provider;

public final class SortingSelectionBus_Factory implements Provider<SortingSelectionBus> {

  public static final SortingSelectionBus_Factory INSTANCE = new SortingSelectionBus_Factory();

  @Override
  public SortingSelectionBus get() {
    return new SortingSelectionBus();
  }
}
