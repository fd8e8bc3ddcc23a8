/*
 * Stateless provider that returns a new SchedulerProvider on each get; the single INSTANCE can be
 * reused.
 */
package com.gmail.jorgegilcavazos.ballislife.util.schedulers;

import javax.inject.Provider;

public final class SchedulerProvider_Factory implements Provider {
  public static final SchedulerProvider_Factory INSTANCE = new SchedulerProvider_Factory();

  @Override
  public SchedulerProvider get() {
    return new SchedulerProvider();
  }
}
