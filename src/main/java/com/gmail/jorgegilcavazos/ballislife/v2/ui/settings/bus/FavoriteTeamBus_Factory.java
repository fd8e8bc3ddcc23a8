/*
 * Dependency-free factory for FavoriteTeamBus; the shared INSTANCE holds no state, and every get()
 * returns a new bus.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.bus;

import javax.inject.Provider;

public final class FavoriteTeamBus_Factory implements Provider<FavoriteTeamBus> {

  public static final FavoriteTeamBus_Factory INSTANCE =
      new FavoriteTeamBus_Factory();
  
  @Override
  public FavoriteTeamBus get() {
    return new FavoriteTeamBus();
  }
}
