/*
 * Provider that builds a ReplyToCommentViewModel from five injected providers. The constructor
 * only stores them, and each get() asks every provider for a value at that moment and builds a new
 * view model. Whether the account helper, schedulers, auth handler, disposables or bus are shared
 * across view models depends on those providers.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply;

import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import net.zenvora.jraw.oauth.AccountHelper;

public final class ReplyToCommentViewModel_Factory implements Provider<ReplyToCommentViewModel> {
  public final Provider<AccountHelper> accountHelperProvider;

  public final Provider<BaseSchedulerProvider> schedulerProvider;

  public final Provider<RedditAuthHandler> redditAuthHandlerProvider;

  public final Provider<CompositeDisposable> disposablesProvider;

  public final Provider<ReplyToCommentBus> replyToCommentBusProvider;

  /**
   * Stores the providers without calling them, so creating this factory resolves nothing.
   */
  public ReplyToCommentViewModel_Factory(
      Provider<AccountHelper> accountHelperProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<RedditAuthHandler> redditAuthHandlerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<ReplyToCommentBus> replyToCommentBusProvider) {
    this.accountHelperProvider = accountHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.redditAuthHandlerProvider = redditAuthHandlerProvider;
    this.disposablesProvider = disposablesProvider;
    this.replyToCommentBusProvider = replyToCommentBusProvider;
  }

  @Override
  public ReplyToCommentViewModel get() {
    // Each provider is queried exactly once per call, in the order of the view model constructor's
    // parameters.
    return new ReplyToCommentViewModel(
        accountHelperProvider.get(),
        schedulerProvider.get(),
        redditAuthHandlerProvider.get(),
        disposablesProvider.get(),
        replyToCommentBusProvider.get());
  }
}
