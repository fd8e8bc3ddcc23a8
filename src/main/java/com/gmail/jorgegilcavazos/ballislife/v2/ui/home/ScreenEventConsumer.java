/*
 * Serves as the RxJava Consumer behind event subscriptions on the home, discuss, game detail,
 * live, promo, settings and submission screens. Each constructor overload pairs one receiver type
 * with an action code. accept switches on that code, casts the receiver and the emitted value, and
 * runs that screen's handler. The codes are fixed per overload and do not follow declaration
 * order, so a new handler needs a new code, a constructor and a matching case. Each case casts obj
 * without checking it, so the stream each consumer subscribes to must emit that case's type.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.home;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.gmail.jorgegilcavazos.ballislife.R;
import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger;
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishScreen;
import com.gmail.jorgegilcavazos.ballislife.features.gamethread.FollowGamePipViewModel;
import com.gmail.jorgegilcavazos.ballislife.features.model.Team;
import com.gmail.jorgegilcavazos.ballislife.util.DateFormatUtil;
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.DiscussFragment;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.DiscussViewModel;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.GameDetailFragment;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.GameDetailViewModel;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.LiveFragment;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.LiveViewModel;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.gopremium.promo.PremiumPromoFragment;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Subreddit;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.SettingsView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.SubmissionFragment;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.SubmissionViewModel;

import io.reactivex.functions.Consumer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;

import net.zenvora.jraw.models.CommentSort;
import net.zenvora.jraw.models.SubredditSort;

/**
 * This is a single Consumer whose body is chosen by action, which each constructor sets from
 * the type of receiver. accept casts both receiver and obj for that action, so an obj of another
 * type throws ClassCastException.
 */
public final class ScreenEventConsumer implements Consumer {
    /**
     * Set only by the constructors and final, so it is always one of 0 to 12; the switch has no
     * default branch.
     */
    public final int action;
    /**
     * Held as Object and cast back in accept to the type its constructor took.
     */
    public final Object receiver;

    /**
     * The overload is chosen by the argument's static type, so a HomeFragment always gets code 0.
     */
    public ScreenEventConsumer(HomeFragment homeFragment) {
        this.action = 0;
        this.receiver = homeFragment;
    }

    /**
     * Code 2 turns an authentication-required reason into the log-in sheet with a matching
     * message.
     */
    public ScreenEventConsumer(DiscussFragment discussFragment) {
        this.action = 2;
        this.receiver = discussFragment;
    }

    /**
     * Code 3 switches the discussion view model to the emitted subreddit.
     */
    public ScreenEventConsumer(DiscussViewModel discussViewModel) {
        this.action = 3;
        this.receiver = discussViewModel;
    }

    /**
     * Code 6 turns tab indexes into screen-log calls.
     */
    public ScreenEventConsumer(EventLogger eventLogger) {
        this.action = 6;
        this.receiver = eventLogger;
    }

    /**
     * Code 1 maps each Game into the compact form held in the view model's _game.
     */
    public ScreenEventConsumer(FollowGamePipViewModel followGamePipViewModel) {
        this.action = 1;
        this.receiver = followGamePipViewModel;
    }

    public ScreenEventConsumer(GameDetailFragment gameDetailFragment) {
        this.action = 4;
        this.receiver = gameDetailFragment;
    }

    /**
     * Code 5 forwards any auth event to _updateAccountState as Unit.
     */
    public ScreenEventConsumer(GameDetailViewModel gameDetailViewModel) {
        this.action = 5;
        this.receiver = gameDetailViewModel;
    }

    /**
     * Code 7 shows a toast when posting a reply fails.
     */
    public ScreenEventConsumer(LiveFragment liveFragment) {
        this.action = 7;
        this.receiver = liveFragment;
    }

    public ScreenEventConsumer(LiveViewModel liveViewModel) {
        this.action = 8;
        this.receiver = liveViewModel;
    }

    /**
     * Code 9 closes the promo screen.
     */
    public ScreenEventConsumer(PremiumPromoFragment premiumPromoFragment) {
        this.action = 9;
        this.receiver = premiumPromoFragment;
    }

    public ScreenEventConsumer(SettingsView settingsView) {
        this.action = 10;
        this.receiver = settingsView;
    }

    public ScreenEventConsumer(SubmissionFragment submissionFragment) {
        this.action = 11;
        this.receiver = submissionFragment;
    }

    /**
     * Code 12 applies a new comment sort and reloads the comments.
     */
    public ScreenEventConsumer(SubmissionViewModel submissionViewModel) {
        this.action = 12;
        this.receiver = submissionViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                // This matches the premium-status subscriber in HomeFragment: refresh the ad
                // first, then enable hiding the bottom bar on scroll when premium.
                HomeFragment homeFragment = (HomeFragment) this.receiver;
                // obj must be a non-null Boolean, because unboxing null throws
                // NullPointerException.
                Boolean isPremium = (Boolean) obj;
                homeFragment.setUpAd();
                // With true, hide-on-scroll is enabled; with false, the behavior is removed.
                homeFragment.getHomeView().setHideBottomNavOnScrollEnabled(isPremium.booleanValue());
                return;
            case 1:
                FollowGamePipViewModel followGamePipViewModel = (FollowGamePipViewModel) this.receiver;
                Game game = (Game) obj;
                // The result is written to this LiveData with setValue, which has to run on the
                // main thread.
                MutableLiveData<FollowGamePipViewModel.CompactGame> mutableLiveData = followGamePipViewModel._game;
                // Each field follows the game status. Pre-game has only a localized start time;
                // in-game has period, clock and halftime flag; post-game has none of these. An
                // unlisted status subtype throws NoWhenBranchMatchedException.
                Game.Status status = game.getStatus();
                boolean isHalftime;
                // PostGame is matched by equality with its single instance, and the other statuses
                // are matched by type.
                if (status instanceof Game.Status.PreGame || Game.Status.PostGame.INSTANCE.equals(status)) {
                    isHalftime = false;
                } else if (status instanceof Game.Status.InGame) {
                    isHalftime = ((Game.Status.InGame) status).isHalftime();
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // Each of the four field blocks matches the status again, so a new status type
                // needs a branch in every one of them.
                Integer period;
                if (status instanceof Game.Status.PreGame) {
                    period = null;
                } else if (status instanceof Game.Status.InGame) {
                    period = ((Game.Status.InGame) status).getCurrentPeriod();
                } else if (status instanceof Game.Status.PostGame) {
                    period = null;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                String clock;
                if (status instanceof Game.Status.PreGame) {
                    clock = null;
                } else if (status instanceof Game.Status.InGame) {
                    clock = ((Game.Status.InGame) status).getClock();
                } else if (status instanceof Game.Status.PostGame) {
                    clock = null;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // This stays null for in-game and post-game.
                String localStartTime = null;
                if (status instanceof Game.Status.PreGame) {
                    localStartTime = DateFormatUtil.localizeGameTime(((Game.Status.PreGame) status).getStartTimeEastern());
                } else if (!(status instanceof Game.Status.InGame) && !Game.Status.PostGame.INSTANCE.equals(status)) {
                    throw new NoWhenBranchMatchedException();
                }
                // Arguments run home score, visitor score, pre-game flag, halftime flag, post-game
                // flag, start time, period, clock. For example, an InGame at period 3 with clock
                // "5:32" and no halftime gives (home, visitor, false, false, false, null, 3,
                // "5:32").
                mutableLiveData.setValue(new FollowGamePipViewModel.CompactGame(game.getHome().getScore(), game.getVisitor().getScore(),
                        status instanceof Game.Status.PreGame, isHalftime,
                        status instanceof Game.Status.PostGame, localStartTime, period, clock));
                return;
            case 2:
                DiscussFragment discussFragment = (DiscussFragment) this.receiver;
                // obj is cast straight to the reason enum; a null reason matches no branch and
                // throws NoWhenBranchMatchedException.
                DiscussViewModel.AuthenticationRequiredReason authenticationRequiredReason = (DiscussViewModel.AuthenticationRequiredReason) obj;
                // Each reason shows the log-in sheet with its own message, and an unlisted reason
                // throws.
                if (authenticationRequiredReason == DiscussViewModel.AuthenticationRequiredReason.HIDE) {
                    discussFragment.showLogInBottomSheet(discussFragment.getString(R.string.v2_discuss_log_in_to_hide));
                    return;
                } else if (authenticationRequiredReason == DiscussViewModel.AuthenticationRequiredReason.REPORT) {
                    discussFragment.showLogInBottomSheet(discussFragment.getString(R.string.v2_discuss_log_in_to_report));
                    return;
                } else if (authenticationRequiredReason != DiscussViewModel.AuthenticationRequiredReason.BLOCK_USER) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    // BLOCK_USER lands here because the branch above throws for every other value.
                    discussFragment.showLogInBottomSheet(discussFragment.getString(R.string.v2_discuss_log_in_to_block_user));
                    return;
                }
            case 3:
                DiscussViewModel discussViewModel = (DiscussViewModel) this.receiver;
                // The subreddit is stored as given even when it equals the current one, so
                // selecting it again still resets and reloads.
                Subreddit subreddit = (Subreddit) obj;
                // Switching subreddit resets the sort to HOT and the paginator, and empties both
                // lists before loading. Entries from the previous subreddit therefore never mix
                // with the new ones.
                discussViewModel._subreddit.setValue(subreddit);
                discussViewModel._sorting.setValue(SubredditSort.HOT);
                discussViewModel.resetPaginator();
                // Both lists get Kotlin's shared empty-list instance.
                discussViewModel._pinnedClassics.setValue(EmptyList.INSTANCE);
                discussViewModel._submissions.setValue(EmptyList.INSTANCE);
                // loadMore(1) runs last so that it starts from the reset paginator.
                discussViewModel.loadMore(1);
                return;
            case 4:
                GameDetailFragment gameDetailFragment = (GameDetailFragment) this.receiver;
                // The cast only checks obj's type; a value of any other type throws
                // ClassCastException.
                Unit refresh = (Unit) obj;
                // The Unit value carries no data; it only triggers the refresh.
                gameDetailFragment.updateAccountState();
                return;
            case 5:
                GameDetailViewModel gameDetailViewModel = (GameDetailViewModel) this.receiver;
                RedditAuthHandler.Event event = (RedditAuthHandler.Event) obj;
                // The auth event's contents are ignored, and any event requests an account-state
                // update.
                gameDetailViewModel._updateAccountState.accept(Unit.INSTANCE);
                return;
            case 6:
                EventLogger eventLogger = (EventLogger) this.receiver;
                // For example, tab 1 logs GAME_STATS, while tab 3 throws with the message "Invalid
                // tab 3".
                Integer tab = (Integer) obj;
                // Tabs 0, 1 and 2 map to the live thread, stats and post-game thread. Null or any
                // other index throws IllegalArgumentException.
                if (tab != null && tab.intValue() == 0) {
                    eventLogger.logScreen(SwishScreen.LIVE_GAME_THREAD);
                    return;
                } else if (tab != null && tab.intValue() == 1) {
                    eventLogger.logScreen(SwishScreen.GAME_STATS);
                    return;
                } else if (tab != null && tab.intValue() == 2) {
                    eventLogger.logScreen(SwishScreen.POST_GAME_THREAD);
                    return;
                } else {
                    throw new IllegalArgumentException("Invalid tab " + tab);
                }
            case 7:
                LiveFragment liveFragment = (LiveFragment) this.receiver;
                Unit failure = (Unit) obj;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the failure arrives.
                Toast.makeText(liveFragment.requireContext(), R.string.v2_game_live_posting_reply_failed, Toast.LENGTH_SHORT).show();
                return;
            case 8:
                LiveViewModel liveViewModel = (LiveViewModel) this.receiver;
                RedditAuthHandler.Event authEvent = (RedditAuthHandler.Event) obj;
                // Any auth event restarts the comment stream.
                liveViewModel.streamComments(null);
                return;
            case 9:
                PremiumPromoFragment premiumPromoFragment = (PremiumPromoFragment) this.receiver;
                Unit close = (Unit) obj;
                // This closes the promo by popping the activity's back stack, not this fragment's
                // child stack.
                premiumPromoFragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            // The emitted Team is handed to the settings view with no null check here.
            case 10:
                ((SettingsView) this.receiver).setFavoriteTeam((Team) obj);
                return;
            case 11:
                SubmissionFragment submissionFragment = (SubmissionFragment) this.receiver;
                // Same dispatch as code 2, but with the submission screen's strings; a null reason
                // also throws NoWhenBranchMatchedException.
                SubmissionViewModel.AuthenticationRequiredReason commentReason = (SubmissionViewModel.AuthenticationRequiredReason) obj;
                if (commentReason == SubmissionViewModel.AuthenticationRequiredReason.HIDE) {
                    submissionFragment.showLogInBottomSheet(submissionFragment.getString(R.string.v2_comment_log_in_to_hide));
                    return;
                } else if (commentReason == SubmissionViewModel.AuthenticationRequiredReason.REPORT) {
                    submissionFragment.showLogInBottomSheet(submissionFragment.getString(R.string.v2_comment_log_in_to_report));
                    return;
                } else if (commentReason != SubmissionViewModel.AuthenticationRequiredReason.BLOCK_USER) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    submissionFragment.showLogInBottomSheet(submissionFragment.getString(R.string.v2_comment_log_in_to_block_user));
                    return;
                }
            case 12:
                SubmissionViewModel submissionViewModel = (SubmissionViewModel) this.receiver;
                // A null current value differs from any non-null sort, so the first non-null
                // selection always loads.
                CommentSort commentSort = (CommentSort) obj;
                // Reselecting the current sort does nothing, which avoids reloading the same
                // comments.
                if (submissionViewModel.get_sorting().getValue() != commentSort) {
                    // The new sort is stored before loadComments runs.
                    submissionViewModel.get_sorting().setValue(commentSort);
                    submissionViewModel.loadComments();
                    return;
                }
                return;
        }
    }
}
