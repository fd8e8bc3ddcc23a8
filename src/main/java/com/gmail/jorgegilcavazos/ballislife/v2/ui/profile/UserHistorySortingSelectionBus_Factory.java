/*
 * Supplies UserHistorySortingSelectionBus with no dependencies; the single INSTANCE holds no
 * state, yet every get() returns a new bus.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.profile;

import javax.inject.Provider;

public final class UserHistorySortingSelectionBus_Factory
    implements Provider<UserHistorySortingSelectionBus> {

  public static final UserHistorySortingSelectionBus_Factory INSTANCE = 
      new UserHistorySortingSelectionBus_Factory();
  
  @Override
  public UserHistorySortingSelectionBus get() {
    return new UserHistorySortingSelectionBus();
  }
}
