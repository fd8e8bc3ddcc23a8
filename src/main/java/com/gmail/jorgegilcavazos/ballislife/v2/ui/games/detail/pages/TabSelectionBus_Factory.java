/*
 * Supplies TabSelectionBus objects through a shared INSTANCE, and each get() creates a separate
 * bus with its own relay and tab field.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages;

import javax.inject.Provider;

public final class TabSelectionBus_Factory implements Provider<TabSelectionBus> {

  public static final TabSelectionBus_Factory INSTANCE = new TabSelectionBus_Factory();

  @Override
  public TabSelectionBus get() {
    return new TabSelectionBus();
  }
}
