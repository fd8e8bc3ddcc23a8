/*
 * View contract for the subreddit discussion feed. The caller pushes state in through setters for
 * the refresh and progress indicators, user name, sorting, time period, subreddit, subscriber
 * count, submissions and pinned classics. It registers Kotlin function listeners for every user
 * action. The listeners use wildcard bounds, so Kotlin lambdas declared on wider parameter types
 * still fit.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.PinnedClassicInstance;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.SubmissionPreview;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Subreddit;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.zenvora.jraw.models.SubredditSort;
import net.zenvora.jraw.models.TimePeriod;
import net.zenvora.jraw.models.VoteDirection;

public interface DiscussView extends MVXView {
    void setRefreshing(boolean refreshing);
    /**
     * This is separate from setRefreshing and drives the progress bar.
     */
    void setProgressBarVisibility(boolean visible);
    void setUserName(String userName);
    void setSorting(SubredditSort sorting);
    void setTimePeriod(TimePeriod timePeriod);
    void setSubreddit(Subreddit subreddit);
    void setSubredditFans(int subs);
    void setSubmissions(List<SubmissionPreview> submissions);
    void setPinnedClassics(List<PinnedClassicInstance> pinnedClassics);

    /**
     * No-argument listeners are Kotlin Function0 values, so a Java implementation must return
     * Unit.INSTANCE.
     */
    void setOnRefreshListener(Function0<Unit> listener);
    void setOnSortClickListener(Function0<Unit> listener);
    /**
     * Receives two Integer arguments, boxed because Kotlin function types are generic.
     */
    void setOnLoadMoreListener(Function2<? super Integer, ? super Integer, Unit> listener);
    /**
     * Vote and bookmark listeners receive a String alongside the VoteDirection or Boolean state.
     */
    void setOnVoteChangeListener(
            Function2<? super String, ? super VoteDirection, Unit> listener);
    void setOnBookmarkChangeListener(
            Function2<? super String, ? super Boolean, Unit> listener);
    void setOnPreviewClickListener(Function1<? super SubmissionPreview, Unit> listener);
    void setOnMediaClickListener(Function1<? super SubmissionPreview, Unit> listener);
    void setOnMoreClickListener(Function1<? super SubmissionPreview, Unit> listener);
    void setOnShareClickListener(Function1<? super SubmissionPreview, Unit> listener);
    void setOnSubredditSelectorClickListener(Function0<Unit> listener);
    void setOnCreateClickListener(Function0<Unit> listener);
    void setOnAccountDotClickListener(Function0<Unit> listener);
}
