/*
 * A single View.OnClickListener serving many screens. Each constructor stores one target with a
 * fixed classId, and onClick switches on that id, casts the target back and runs that screen's
 * click action, mostly by calling a listener the target exposes. Items and views pass themselves,
 * while one constructor takes a bare Function1. Two branches pass a fixed value, Type.SELF or
 * Sorting.TOP_DAY, and one sets the HOME tab before notifying. The clicked View is never read, so
 * one instance behaves the same on any view.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.item;

import android.view.View;

import com.gmail.jorgegilcavazos.ballislife.features.tour.TourLoginActivity;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.comment.CommentOptionsBottomSheetAndroidView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission.Type;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.postoptions.PostOptionsBottomSheetAndroidView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.LiveAndroidView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.item.CommentItem;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post.item.PostReplyItem;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.HighlightsTab;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.Sorting;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.dialog.SortingBottomSheetAndroidView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.item.HeadingItem;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.item.SubmissionItem;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.item.ToolbarItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; classId picks the action run on the captured target.
 */
public final class SharedClickListener3 implements View.OnClickListener {
    /**
     * classId and target are always set as a pair by one constructor. The switch casts target to
     * the type tied to its id, so a mismatched pair throws ClassCastException on click.
     */
    public final int classId;
    /**
     * target holds the object the click acts on; being final, it stays the same for this
     * listener's whole life.
     */
    public final Object target;

    /**
     * Each branch fetches the target's listener on the click itself, not when this object is
     * built. Every branch returns right after its action, so no case falls through.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 11 (ToolbarItem) falls to default; any id not listed would also be treated as a
        // ToolbarItem.
        switch (this.classId) {
            case 0:
                GameItem gameItem = (GameItem) this.target;
                // A null target fails here before any listener runs.
                Intrinsics.checkNotNullParameter(gameItem, "this$0");
                // Runs the game item's click listener with no arguments.
                gameItem.getOnClickListener().invoke();
                return;
            case 1:
                // No null check in this branch; a null activity fails at finish().
                TourLoginActivity tourLoginActivity = (TourLoginActivity) this.target;
                // Finishing the activity is the whole action for this id.
                tourLoginActivity.finish();
                return;
            case 2:
                CommentOptionsBottomSheetAndroidView commentOptionsBottomSheetAndroidView = (CommentOptionsBottomSheetAndroidView) this.target;
                Intrinsics.checkNotNullParameter(commentOptionsBottomSheetAndroidView, "this$0");
                // The hide listener is optional; with none set the click does nothing.
                Function0<Unit> commentHideListener = commentOptionsBottomSheetAndroidView.getOnHideClickListener();
                if (commentHideListener != null) {
                    commentHideListener.invoke();
                    return;
                }
                return;
            case 3:
                // Here the target is the listener itself, always invoked with Type.SELF.
                Function1 listener = (Function1) this.target;
                // A null stored listener fails here with a null-check error before invoke.
                Intrinsics.checkNotNullParameter(listener, "$listener");
                listener.invoke(Type.SELF);
                return;
            case 4:
                // Mirrors case 2 for the post options sheet: the hide listener is optional, and
                // the click does nothing without one.
                PostOptionsBottomSheetAndroidView postOptionsBottomSheetAndroidView = (PostOptionsBottomSheetAndroidView) this.target;
                Intrinsics.checkNotNullParameter(postOptionsBottomSheetAndroidView, "this$0");
                // Read once into a local, so the listener that passed the null check is the one
                // invoked.
                Function0<Unit> postHideListener = postOptionsBottomSheetAndroidView.getOnHideClickListener();
                if (postHideListener != null) {
                    postHideListener.invoke();
                    return;
                }
                return;
            case 5:
                LiveAndroidView liveAndroidView = (LiveAndroidView) this.target;
                Intrinsics.checkNotNullParameter(liveAndroidView, "this$0");
                // Calls unSetFocusOnCommentReply on the live view and nothing else.
                liveAndroidView.unSetFocusOnCommentReply();
                return;
            case 6:
                CommentItem commentItem = (CommentItem) this.target;
                Intrinsics.checkNotNullParameter(commentItem, "this$0");
                // Same shape as case 0, but it runs a comment item's click listener.
                commentItem.getOnClickListener().invoke();
                return;
            case 7:
                PostReplyItem postReplyItem = (PostReplyItem) this.target;
                Intrinsics.checkNotNullParameter(postReplyItem, "this$0");
                // Runs the post reply item's reply click listener.
                postReplyItem.getOnPostReplyClickListener().invoke();
                return;
            case 8:
                SortingBottomSheetAndroidView sortingBottomSheetAndroidView = (SortingBottomSheetAndroidView) this.target;
                Intrinsics.checkNotNullParameter(sortingBottomSheetAndroidView, "this$0");
                // The sort listener is optional, and this click always selects TOP_DAY.
                Function1<? super Sorting, Unit> sortSelectedListener = sortingBottomSheetAndroidView.getOnSortSelectedListener();
                if (sortSelectedListener != null) {
                    sortSelectedListener.invoke(Sorting.TOP_DAY);
                    return;
                }
                return;
            case 9:
                HeadingItem headingItem = (HeadingItem) this.target;
                Intrinsics.checkNotNullParameter(headingItem, "this$0");
                // The tab is stored before the listener and notifyChanged run, so both the
                // listener and the rebind see HOME as selected.
                HighlightsTab highlightsTab = HighlightsTab.HOME;
                headingItem.setSelectedTab(highlightsTab);
                headingItem.getOnTabSelectionChangeListener().invoke(highlightsTab);
                headingItem.notifyChanged();
                return;
            case 10:
                SubmissionItem submissionItem = (SubmissionItem) this.target;
                Intrinsics.checkNotNullParameter(submissionItem, "this$0");
                // Runs the submission item's preview click listener.
                submissionItem.getOnPreviewClickListener().invoke();
                return;
            default:
                // Reached for classId 11 from the ToolbarItem constructor; runs the item's sort
                // click listener.
                ToolbarItem toolbarItem = (ToolbarItem) this.target;
                Intrinsics.checkNotNullParameter(toolbarItem, "this$0");
                toolbarItem.getOnSortClickListener().invoke();
                return;
        }
    }

    /**
     * Ids: 0 GameItem, 1 TourLoginActivity, 2 CommentOptionsBottomSheetAndroidView, 3 Function1, 4
     * PostOptionsBottomSheetAndroidView, 5 LiveAndroidView, 6 CommentItem, 7 PostReplyItem, 8
     * SortingBottomSheetAndroidView, 9 HeadingItem, 10 SubmissionItem, 11 ToolbarItem.
     */
    public SharedClickListener3(TourLoginActivity activity) {
        // Each constructor pairs one target type with the id whose case casts to that type. Both
        // fields are final, so the pair cannot change after construction.
        this.classId = 1;
        this.target = activity;
    }

    public SharedClickListener3(CommentOptionsBottomSheetAndroidView view) {
        this.classId = 2;
        this.target = view;
    }

    public SharedClickListener3(PostOptionsBottomSheetAndroidView view) {
        this.classId = 4;
        this.target = view;
    }

    /**
     * Id 0 comes from this constructor even though it is declared after ids 1, 2 and 4;
     * declaration order has no effect on dispatch.
     */
    public SharedClickListener3(GameItem item) {
        this.classId = 0;
        this.target = item;
    }

    public SharedClickListener3(LiveAndroidView view) {
        this.classId = 5;
        this.target = view;
    }

    public SharedClickListener3(CommentItem item) {
        this.classId = 6;
        this.target = item;
    }

    public SharedClickListener3(PostReplyItem item) {
        this.classId = 7;
        this.target = item;
    }

    public SharedClickListener3(SortingBottomSheetAndroidView view) {
        this.classId = 8;
        this.target = view;
    }

    public SharedClickListener3(HeadingItem item) {
        this.classId = 9;
        this.target = item;
    }

    public SharedClickListener3(SubmissionItem item) {
        this.classId = 10;
        this.target = item;
    }

    public SharedClickListener3(ToolbarItem item) {
        this.classId = 11;
        this.target = item;
    }

    /**
     * The raw Function1 is invoked with a Type argument, so it must accept Type.
     */
    public SharedClickListener3(Function1 listener) {
        // Id 3 is the only branch whose target is a callback rather than a screen object.
        this.classId = 3;
        this.target = listener;
    }
}
