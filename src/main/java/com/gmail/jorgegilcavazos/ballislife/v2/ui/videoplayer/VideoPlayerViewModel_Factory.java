/*
 * Builds a VideoPlayerViewModel from three stored providers and resolves each one only when get()
 * runs. It passes the service, scheduler and disposable container in that order.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.videoplayer;

import com.gmail.jorgegilcavazos.ballislife.data.service.StreamableService;
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VideoPlayerViewModel_Factory implements Provider {
  public final Provider<StreamableService> streamableServiceProvider;

  public final Provider<BaseSchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public VideoPlayerViewModel_Factory(Provider<StreamableService> streamableServiceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.streamableServiceProvider = streamableServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public Object get() {
    // Each call fetches values anew, so view models share a StreamableService or
    // CompositeDisposable only if a provider returns the same instance.
    return new VideoPlayerViewModel(
        streamableServiceProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }
}
