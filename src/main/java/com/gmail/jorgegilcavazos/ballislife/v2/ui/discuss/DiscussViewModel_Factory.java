/*
 * Provider that builds a DiscussViewModel from eight injected providers: the auth handler, the
 * sorting, subreddit, post options and report buses, the account helper, the schedulers and a
 * disposable container. The constructor keeps the providers, and each get() call resolves all
 * eight afresh and builds a new view model. Whether any bus is shared between this view model and
 * the code that posts to it depends entirely on how those providers are scoped.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss;

import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.report.ReportThingBus;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import net.zenvora.jraw.oauth.AccountHelper;

public final class DiscussViewModel_Factory implements Provider<DiscussViewModel> {
  public final Provider<RedditAuthHandler> redditAuthHandlerProvider;

  public final Provider<SortingSelectionBus> sortingSelectionBusProvider;

  public final Provider<SubredditSelectionBus> subredditSelectionBusProvider;

  public final Provider<PostOptionsBus> postOptionsBusProvider;

  public final Provider<ReportThingBus> reportThingBusProvider;

  public final Provider<AccountHelper> accountHelperProvider;

  public final Provider<BaseSchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposablesProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public DiscussViewModel_Factory(
      Provider<RedditAuthHandler> redditAuthHandlerProvider,
      Provider<SortingSelectionBus> sortingSelectionBusProvider,
      Provider<SubredditSelectionBus> subredditSelectionBusProvider,
      Provider<PostOptionsBus> postOptionsBusProvider,
      Provider<ReportThingBus> reportThingBusProvider,
      Provider<AccountHelper> accountHelperProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.redditAuthHandlerProvider = redditAuthHandlerProvider;
    this.sortingSelectionBusProvider = sortingSelectionBusProvider;
    this.subredditSelectionBusProvider = subredditSelectionBusProvider;
    this.postOptionsBusProvider = postOptionsBusProvider;
    this.reportThingBusProvider = reportThingBusProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public DiscussViewModel get() {
    // Each provider is queried once, in the order of the view model constructor's parameters, so a
    // new DiscussViewModel reuses values from an earlier call only if the providers themselves
    // return shared objects.
    return new DiscussViewModel(
        redditAuthHandlerProvider.get(),
        sortingSelectionBusProvider.get(),
        subredditSelectionBusProvider.get(),
        postOptionsBusProvider.get(),
        reportThingBusProvider.get(),
        accountHelperProvider.get(),
        schedulerProvider.get(),
        disposablesProvider.get());
  }
}
