/*
 * Supplies the schedulers for background I/O work and for UI updates.
 */
package com.gmail.jorgegilcavazos.ballislife.util.schedulers;

import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {
  Scheduler io();

  Scheduler ui();
}
