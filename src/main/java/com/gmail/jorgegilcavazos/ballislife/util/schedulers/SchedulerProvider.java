/*
 * Maps io to RxJava's shared I/O scheduler and ui to the Android main thread, so work can run in
 * the background and report results on the main thread.
 */
package com.gmail.jorgegilcavazos.ballislife.util.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider implements BaseSchedulerProvider {
    @Override
    public Scheduler io() {
      return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
      return AndroidSchedulers.mainThread();
    }
}
