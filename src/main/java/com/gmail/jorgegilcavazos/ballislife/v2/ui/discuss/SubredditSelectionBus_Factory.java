/*
 * Provider that returns a new SubredditSelectionBus on each get() call; INSTANCE is a stateless
 * shared factory.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss;

import javax.inject.Provider;

public final class SubredditSelectionBus_Factory implements Provider<SubredditSelectionBus> {
  public static final SubredditSelectionBus_Factory INSTANCE = new SubredditSelectionBus_Factory();

  @Override
  public SubredditSelectionBus get() {
    return new SubredditSelectionBus();
  }
}
