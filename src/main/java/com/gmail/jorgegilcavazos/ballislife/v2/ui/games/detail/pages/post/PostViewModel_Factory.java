/*
 * Builds PostViewModel instances from six injected providers, which the constructor stores in
 * fields. Each get() resolves every provider again and passes the results by position, so their
 * order must match the PostViewModel constructor.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post;

import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;
import com.gmail.jorgegilcavazos.ballislife.v2.data.gamethreads.GameThreadRepository;
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply.ReplyToCommentBus;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.TabSelectionBus;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PostViewModel_Factory implements Provider<PostViewModel> {

  public final Provider<GameThreadRepository> gameThreadRepositoryProvider;

  /**
   * This provider backs two CompositeDisposable constructor parameters, and its name joins both
   * roles.
   */
  public final Provider<CompositeDisposable> disposablesAndGameThreadDisposableProvider;

  public final Provider<BaseSchedulerProvider> schedulerProvider;

  public final Provider<RedditAuthHandler> redditAuthHandlerProvider;

  public final Provider<ReplyToCommentBus> replyToCommentBusProvider;

  public final Provider<TabSelectionBus> tabSelectionBusProvider;

  /**
   * The constructor only stores providers, so nothing is resolved until get().
   */
  public PostViewModel_Factory(
      Provider<GameThreadRepository> gameThreadRepositoryProvider,
      Provider<CompositeDisposable> disposablesAndGameThreadDisposableProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<RedditAuthHandler> redditAuthHandlerProvider,
      Provider<ReplyToCommentBus> replyToCommentBusProvider,
      Provider<TabSelectionBus> tabSelectionBusProvider
  ) {
    this.gameThreadRepositoryProvider = gameThreadRepositoryProvider;
    this.disposablesAndGameThreadDisposableProvider = disposablesAndGameThreadDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.redditAuthHandlerProvider = redditAuthHandlerProvider;
    this.replyToCommentBusProvider = replyToCommentBusProvider;
    this.tabSelectionBusProvider = tabSelectionBusProvider;
  }

  @Override
  public PostViewModel get() {
    // The disposable provider is called twice and fills the second and third parameters. Whether
    // those receive distinct objects depends on how the provider supplies them, and one shared
    // instance would tie the disposal of both roles together.
    return new PostViewModel(gameThreadRepositoryProvider.get(), disposablesAndGameThreadDisposableProvider.get(), disposablesAndGameThreadDisposableProvider.get(), schedulerProvider.get(), redditAuthHandlerProvider.get(), replyToCommentBusProvider.get(), tabSelectionBusProvider.get());
  }
}
