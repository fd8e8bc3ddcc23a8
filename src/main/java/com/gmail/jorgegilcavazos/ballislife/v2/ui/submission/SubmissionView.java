/*
 * Declares what a submission screen exposes: whoever drives it registers user-action callbacks
 * through the setOn methods and pushes state in through the other setters. It also inherits the
 * members of MVXView and BannerAdView.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.BannerAdView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post.item.CommentItem;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.NestedComment;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.SubmissionPreview;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.zenvora.jraw.models.CommentSort;
import net.zenvora.jraw.models.VoteDirection;

public interface SubmissionView extends MVXView, BannerAdView {

    /**
     * Each listener is a Kotlin function type, so a Java implementation must return Unit.INSTANCE
     * from invoke; the ? super bounds also accept handlers written for broader argument types.
     */
    void setOnRefreshListener(Function0<Unit> onRefreshListener);
    void setOnSortClickListener(Function0<Unit> onSortClickListener);
    void setOnPostReplyClickListener(Function0<Unit> onPostReplyClickListener);
    /**
     * Comment actions use the listener interface nested in CommentItem rather than a Kotlin
     * function type.
     */
    void setOnCommentActionClickListener(CommentItem.OnCommentActionClickListener onCommentActionClickListener);
    void setOnVoteChangeListener(Function1<? super VoteDirection, Unit> onVoteChangeListener);
    void setOnBookmarkChangeListener(Function1<? super Boolean, Unit> onBookmarkChangeListener);
    void setOnMediaClickListener(Function1<? super SubmissionPreview, Unit> listener);
    void setOnShareClickListener(Function1<? super SubmissionPreview, Unit> onShareClickListener);
    void setOnBackButtonClickListener(Function0<Unit> onBackButtonClickListener);
    void setOnAccountClickListener(Function0<Unit> onAccountClickListener);

    void setRefreshing(boolean isRefreshing);
    /**
     * The signed-in user's name (null when there is none) travels with the preview so both update
     * together.
     */
    void setSubmissionPreview(SubmissionPreview submissionPreview, String loggedInUser);
    void setComments(List<NestedComment> comments);
    void setSorting(CommentSort sort);

    /**
     * The submission and its comments have separate indicators, so each part can show that it is
     * loading on its own.
     */
    void setSubmissionLoadingIndicatorVisibility(boolean visible);
    void setCommentLoadingIndicatorVisibility(boolean visible);
}
