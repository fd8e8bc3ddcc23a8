/*
 * Supplies a new CommentOptionsBus on every get() call, through one shared static INSTANCE.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission;

import javax.inject.Provider;

public final class CommentOptionsBus_Factory implements Provider {
  public static final CommentOptionsBus_Factory INSTANCE = new CommentOptionsBus_Factory();

  @Override
  public Object get() {
    return new CommentOptionsBus();
  }
}
