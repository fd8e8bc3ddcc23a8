/*
 * Provider whose get builds a new HideScoresChangeBus on every call; INSTANCE lets callers share
 * one factory object.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.util;

import javax.inject.Provider;

public final class HideScoresChangeBus_Factory implements Provider<HideScoresChangeBus> {
  public static final HideScoresChangeBus_Factory INSTANCE = new HideScoresChangeBus_Factory();

  @Override
  public HideScoresChangeBus get() {
    return new HideScoresChangeBus();
  }
}
