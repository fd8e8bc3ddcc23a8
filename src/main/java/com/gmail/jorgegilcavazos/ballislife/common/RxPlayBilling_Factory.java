/*
 * Creates a new RxPlayBilling on every get(); initialize() returns early only per instance, so
 * each new one builds its own billing client.
 */
package com.gmail.jorgegilcavazos.ballislife.common;

import android.content.Context;

import javax.inject.Provider;

public final class RxPlayBilling_Factory implements Provider<RxPlayBilling> {
  private final Provider<? extends Context> contextProvider;

  public RxPlayBilling_Factory(Provider<? extends Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxPlayBilling get() {
    return new RxPlayBilling(contextProvider.get());
  }
}
