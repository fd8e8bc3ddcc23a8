/*
 * Builds a RedditAuthHandler on each get(), taking each dependency fresh from its provider in
 * constructor order. Wildcard providers allow subclass implementations of LocalRepository and
 * BaseSchedulerProvider to be injected.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.reddit;

import com.gmail.jorgegilcavazos.ballislife.data.local.LocalRepository;
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import net.zenvora.jraw.oauth.AccountHelper;

public final class RedditAuthHandler_Factory implements Provider<RedditAuthHandler> {
  /**
   * Supplies the same type of AccountHelper that SwishApplication creates statically.
   */
  private final Provider<AccountHelper> accountHelperProvider;
  private final Provider<? extends LocalRepository> localRepositoryProvider;
  private final Provider<? extends BaseSchedulerProvider> schedulerProvider;
  /**
   * The CompositeDisposable is handed straight to the handler, which owns its lifetime.
   */
  private final Provider<CompositeDisposable> leakingDisposablesProvider;

  public RedditAuthHandler_Factory(Provider<AccountHelper> accountHelperProvider,
      Provider<? extends LocalRepository> localRepositoryProvider,
      Provider<? extends BaseSchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> leakingDisposablesProvider) {
    this.accountHelperProvider = accountHelperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.leakingDisposablesProvider = leakingDisposablesProvider;
  }

  @Override
  public RedditAuthHandler get() {
    // The argument order must match the RedditAuthHandler constructor.
    return new RedditAuthHandler(accountHelperProvider.get(), localRepositoryProvider.get(),
        schedulerProvider.get(), leakingDisposablesProvider.get());
  }
}
