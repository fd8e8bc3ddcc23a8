/*
 * Builds LiveViewModel instances from nine injected providers, which the constructor stores once
 * as fields. Each get() call pulls a value from every provider at that moment and passes the
 * values by position to the LiveViewModel constructor, so argument order here must match that
 * constructor's parameter order. The CompositeDisposable provider is queried three times per build
 * and fills three consecutive constructor slots.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live;

import com.gmail.jorgegilcavazos.ballislife.data.premium.PremiumService;
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;
import com.gmail.jorgegilcavazos.ballislife.v2.data.gamethreads.GameThreadRepository;
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.bus.LiveReplyBus;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.CommentSubmittedBus;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.CommentingEnabledBus;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.DelaySelectionBus;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LiveViewModel_Factory implements Provider<LiveViewModel> {

  public final Provider<CommentSubmittedBus> commentSubmittedBusProvider;

  public final Provider<DelaySelectionBus> delaySelectionBusProvider;

  public final Provider<RedditAuthHandler> redditAuthHandlerProvider;

  public final Provider<GameThreadRepository> gameThreadRepositoryProvider;

  public final Provider<BaseSchedulerProvider> schedulerProvider;

  /**
   * This single provider backs three CompositeDisposable parameters of LiveViewModel, and its name
   * joins the three roles it fills.
   */
  public final Provider<CompositeDisposable> initDisposablesAndStartStopDisposablesAndStreamDisposablesProvider;

  public final Provider<PremiumService> premiumServiceProvider;

  public final Provider<CommentingEnabledBus> commentingEnabledBusProvider;

  public final Provider<LiveReplyBus> liveReplyBusProvider;

  /**
   * The constructor only stores providers, so no dependency is created until get() runs.
   */
  public LiveViewModel_Factory(
      Provider<CommentSubmittedBus> commentSubmittedBusProvider,
      Provider<DelaySelectionBus> delaySelectionBusProvider,
      Provider<RedditAuthHandler> redditAuthHandlerProvider,
      Provider<GameThreadRepository> gameThreadRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> initDisposablesAndStartStopDisposablesAndStreamDisposablesProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<CommentingEnabledBus> commentingEnabledBusProvider, Provider<LiveReplyBus> liveReplyBusProvider
  ) {
    this.commentSubmittedBusProvider = commentSubmittedBusProvider;
    this.delaySelectionBusProvider = delaySelectionBusProvider;
    this.redditAuthHandlerProvider = redditAuthHandlerProvider;
    this.gameThreadRepositoryProvider = gameThreadRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.initDisposablesAndStartStopDisposablesAndStreamDisposablesProvider = initDisposablesAndStartStopDisposablesAndStreamDisposablesProvider;
    this.premiumServiceProvider = premiumServiceProvider;
    this.commentingEnabledBusProvider = commentingEnabledBusProvider;
    this.liveReplyBusProvider = liveReplyBusProvider;
  }

  @Override
  public LiveViewModel get() {
    // Arguments are positional: the scheduler comes fifth, then the three disposable slots, then
    // the premium service, the commenting-enabled bus and the reply bus. Whether the three
    // disposables are distinct objects depends on how their provider supplies them. If it returns
    // one shared instance, disposing or clearing it in one role affects the other two.
    return new LiveViewModel(commentSubmittedBusProvider.get(), delaySelectionBusProvider.get(),
        redditAuthHandlerProvider.get(), gameThreadRepositoryProvider.get(),
        schedulerProvider.get(), initDisposablesAndStartStopDisposablesAndStreamDisposablesProvider.get(), initDisposablesAndStartStopDisposablesAndStreamDisposablesProvider.get(), initDisposablesAndStartStopDisposablesAndStreamDisposablesProvider.get(), premiumServiceProvider.get(), commentingEnabledBusProvider.get(), liveReplyBusProvider.get());
  }
}
