/*
 * Builds a SubmissionViewModel from eight dependency providers held in public final fields. The
 * constructor only stores the providers, and nothing is resolved until get() runs. get() then asks
 * each provider for a value, in the order the view model's constructor takes them.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission;

import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider;
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply.ReplyToCommentBus;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.report.ReportThingBus;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import net.zenvora.jraw.oauth.AccountHelper;

public final class SubmissionViewModel_Factory implements Provider {
  public final Provider<RedditAuthHandler> redditAuthHandlerProvider;

  public final Provider<ReplyToCommentBus> replyToCommentBusProvider;

  /**
   * The field name differs from its type, CommentSortingSelectionBus; it supplies the view model's
   * third constructor argument.
   */
  public final Provider<CommentSortingSelectionBus> sortingSelectionBusProvider;

  public final Provider<CommentOptionsBus> commentOptionsBusProvider;

  public final Provider<ReportThingBus> reportThingBusProvider;

  public final Provider<AccountHelper> accountHelperProvider;

  public final Provider<CompositeDisposable> disposablesProvider;

  public final Provider<BaseSchedulerProvider> schedulerProvider;

  public SubmissionViewModel_Factory(Provider<RedditAuthHandler> redditAuthHandlerProvider,
      Provider<ReplyToCommentBus> replyToCommentBusProvider,
      Provider<CommentSortingSelectionBus> sortingSelectionBusProvider,
      Provider<CommentOptionsBus> commentOptionsBusProvider,
      Provider<ReportThingBus> reportThingBusProvider,
      Provider<AccountHelper> accountHelperProvider, Provider<CompositeDisposable> disposablesProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    // Storing providers rather than their values puts off creating the auth handler, buses,
    // account helper, disposables and schedulers until each get() call.
    this.redditAuthHandlerProvider = redditAuthHandlerProvider;
    this.replyToCommentBusProvider = replyToCommentBusProvider;
    this.sortingSelectionBusProvider = sortingSelectionBusProvider;
    this.commentOptionsBusProvider = commentOptionsBusProvider;
    this.reportThingBusProvider = reportThingBusProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Every call builds a new view model and queries all eight providers again. Whether buses or
    // the CompositeDisposable are shared between view models therefore depends on how those
    // providers hand out instances.
    return new SubmissionViewModel(
        redditAuthHandlerProvider.get(),
        replyToCommentBusProvider.get(),
        sortingSelectionBusProvider.get(),
        commentOptionsBusProvider.get(),
        reportThingBusProvider.get(),
        accountHelperProvider.get(),
        disposablesProvider.get(),
        schedulerProvider.get());
  }
}
