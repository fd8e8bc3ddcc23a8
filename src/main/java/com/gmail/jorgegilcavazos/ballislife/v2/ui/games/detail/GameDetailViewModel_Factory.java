/*
 * Builds a GameDetailViewModel on demand through the javax.inject Provider contract. The
 * constructor only stores one Provider per dependency. Each get() call then asks every stored
 * Provider for a value and passes the values, in a fixed order, into a new GameDetailViewModel. No
 * dependency is resolved until get() runs, so creating the factory never touches any dependency.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail;

import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger;
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.GameRepository;
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.bus.LiveReplyBus;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.TabSelectionBus;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.CommentSubmittedBus;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.CommentingEnabledBus;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.DelaySelectionBus;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GameDetailViewModel_Factory implements Provider<GameDetailViewModel> {
  /**
   * One Provider per constructor parameter of GameDetailViewModel, declared in the same order as
   * the arguments in get().
   */
  private final Provider<RedditAuthHandler> redditAuthHandlerProvider;
  private final Provider<DelaySelectionBus> delaySelectionBusProvider;
  private final Provider<CommentingEnabledBus> commentingEnabledBusProvider;
  private final Provider<TabSelectionBus> tabSelectionBusProvider;
  private final Provider<EventLogger> eventLoggerProvider;
  private final Provider<LiveReplyBus> liveReplyBusProvider;
  private final Provider<CommentSubmittedBus> commentSubmittedBusProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> startedDisposablesProvider;

  /**
   * Nothing is called on the providers here, so a dependency that is not ready yet does no harm
   * until get() is first called.
   */
  public GameDetailViewModel_Factory(Provider<RedditAuthHandler> redditAuthHandlerProvider,
      Provider<DelaySelectionBus> delaySelectionBusProvider,
      Provider<CommentingEnabledBus> commentingEnabledBusProvider,
      Provider<TabSelectionBus> tabSelectionBusProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<LiveReplyBus> liveReplyBusProvider,
      Provider<CommentSubmittedBus> commentSubmittedBusProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> startedDisposablesProvider) {
    this.redditAuthHandlerProvider = redditAuthHandlerProvider;
    this.delaySelectionBusProvider = delaySelectionBusProvider;
    this.commentingEnabledBusProvider = commentingEnabledBusProvider;
    this.tabSelectionBusProvider = tabSelectionBusProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.liveReplyBusProvider = liveReplyBusProvider;
    this.commentSubmittedBusProvider = commentSubmittedBusProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.startedDisposablesProvider = startedDisposablesProvider;
  }

  @Override
  public GameDetailViewModel get() {
    // Every call builds a new view model and calls get() on all ten providers. Whether two view
    // models share a bus, the repository or the CompositeDisposable depends on how each Provider
    // is bound, not on this class.
    return new GameDetailViewModel(redditAuthHandlerProvider.get(), delaySelectionBusProvider.get(),
        commentingEnabledBusProvider.get(), tabSelectionBusProvider.get(), eventLoggerProvider.get(),
        liveReplyBusProvider.get(), commentSubmittedBusProvider.get(), gameRepositoryProvider.get(),
        schedulerProvider.get(), startedDisposablesProvider.get());
  }
}
