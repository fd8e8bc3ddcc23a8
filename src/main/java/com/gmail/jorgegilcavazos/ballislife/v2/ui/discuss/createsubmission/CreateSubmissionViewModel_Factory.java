/*
 * Provider that builds a new CreateSubmissionViewModel on every get, pulling each dependency from
 * its own provider at that moment.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission;

import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateSubmissionViewModel_Factory implements Provider<CreateSubmissionViewModel> {
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<RedditAuthHandler> redditAuthHandlerProvider;
  private final Provider<CompositeDisposable> disposablesProvider;

  public CreateSubmissionViewModel_Factory(Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<RedditAuthHandler> redditAuthHandlerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.schedulerProvider = schedulerProvider;
    this.redditAuthHandlerProvider = redditAuthHandlerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public CreateSubmissionViewModel get() {
    // Arguments follow the constructor's order: scheduler, auth handler, then disposables. Whether
    // view models share a dependency depends only on how its provider is scoped.
    return new CreateSubmissionViewModel(schedulerProvider.get(), redditAuthHandlerProvider.get(),
        disposablesProvider.get());
  }
}
