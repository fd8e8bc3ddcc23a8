/*
 * Supplies a fresh CommentSortingSelectionBus on every get() call; the static INSTANCE lets
 * callers share one stateless provider.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission;

import javax.inject.Provider;

public final class CommentSortingSelectionBus_Factory implements Provider {
  public static final CommentSortingSelectionBus_Factory INSTANCE = 
  new CommentSortingSelectionBus_Factory();

  @Override
  public Object get() {
    return new CommentSortingSelectionBus();
  }
}
