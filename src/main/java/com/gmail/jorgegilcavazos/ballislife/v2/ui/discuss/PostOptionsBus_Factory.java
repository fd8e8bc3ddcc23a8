/*
 * Provider that returns a new PostOptionsBus on each get() call; INSTANCE is a stateless shared
 * factory.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss;

import javax.inject.Provider;

public final class PostOptionsBus_Factory implements Provider<PostOptionsBus> {
  public static final PostOptionsBus_Factory INSTANCE = new PostOptionsBus_Factory();

  @Override
  public PostOptionsBus get() {
    return new PostOptionsBus();
  }
}
