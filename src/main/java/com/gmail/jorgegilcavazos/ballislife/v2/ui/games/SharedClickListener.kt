/*
 * Single View.OnClickListener that serves many screens. Each public constructor stores a fixed
 * kind code with its target, and onClick switches on that code, casts the target back and calls
 * one of its listeners or actions. Because the target is held, a view keeping this listener also
 * keeps that item, view or activity reachable. SharedClickListener2 carries the other action for
 * the shared targets: here create, block, the second pinned card and the next day; there sort,
 * report, the first card and the previous day.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games

import android.view.View

import com.gmail.jorgegilcavazos.ballislife.features.gopremium.GoPremiumActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.comment.CommentOptionsBottomSheetAndroidView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.postoptions.PostOptionsBottomSheetAndroidView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.item.HeadingItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.item.PinnedClassicsItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.item.HideScoresItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.item.TapRefreshItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post.item.CommentItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post.item.PostReplyItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.item.HighlightItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.item.SubmissionItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.item.ToolbarItem

// Shared click listener; kind selects which target type and action is handled.
class SharedClickListener private constructor(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {

    /**
     * kind is set only by these constructors, so each kind always pairs with its target type and
     * the casts in onClick hold.
     */
    constructor(activity: GoPremiumActivity) : this(1, activity)

    constructor(view: CommentOptionsBottomSheetAndroidView) : this(2, view)

    constructor(view: PostOptionsBottomSheetAndroidView) : this(3, view)

    /**
     * Kind 4 is the discuss HeadingItem, whose click here means create.
     */
    constructor(item: HeadingItem) : this(4, item)

    constructor(item: PinnedClassicsItem) : this(5, item)

    /**
     * Kind 0 moves the pager forward one page, the same step as nextDateButton.
     */
    constructor(view: GamesAndroidView) : this(0, view)

    constructor(item: HideScoresItem) : this(6, item)

    constructor(item: TapRefreshItem) : this(7, item)

    /**
     * This CommentItem is the game post-thread one; SharedClickListener2 takes the profile
     * CommentItem.
     */
    constructor(item: CommentItem) : this(8, item)

    constructor(item: PostReplyItem) : this(9, item)

    /**
     * This HeadingItem is the highlights one, kept apart from the discuss HeadingItem of kind 4 by
     * its package.
     */
    constructor(item: com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.item.HeadingItem) : this(10, item)

    constructor(item: HighlightItem) : this(11, item)

    /**
     * This is the profile SubmissionItem, not the discuss item of the same name.
     */
    constructor(item: SubmissionItem) : this(12, item)

    constructor(item: ToolbarItem) : this(13, item)

    /**
     * Each branch reads the item's listeners at click time, so listeners replaced after
     * construction are the ones invoked.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val viewPager = (target as GamesAndroidView).bindings.viewPager
                // There is no bound check here: ViewPager clamps currentItem to the adapter's
                // range, so on the last of the 501 pages the tap does nothing.
                viewPager.currentItem = viewPager.currentItem + 1
            }
            1 -> {
                val activity = target as GoPremiumActivity
                // The dispatcher runs any registered back callbacks before falling back to the
                // default back action.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            2 -> {
                val view = target as CommentOptionsBottomSheetAndroidView
                // A null listener makes the tap a no-op.
                view.onBlockClickListener?.invoke()
            }
            3 -> {
                val view = target as PostOptionsBottomSheetAndroidView
                view.onBlockClickListener?.invoke()
            }
            4 -> {
                val item = target as HeadingItem
                item.onCreateClickListener.invoke()
            }
            5 -> {
                // The !! holds because PinnedClassicsItem sets this listener on card2 only when
                // pinnedClassic2 is non-null.
                val item = target as PinnedClassicsItem
                // Passes the second pinned classic's preview; the first is handled by the sibling
                // listener class.
                item.onClickListener.invoke(item.pinnedClassic2!!.preview)
            }
            6 -> {
                val item = target as HideScoresItem
                item.onClickListener.invoke()
            }
            7 -> {
                val item = target as TapRefreshItem
                // Kind 7 calls autoRefreshClickListener without checking isLoading, unlike the
                // refresh action in SharedClickListener2.
                item.autoRefreshClickListener.invoke()
            }
            8 -> {
                val item = target as CommentItem
                // Requests the opposite of the current saved flag, so repeated taps toggle.
                // Nothing happens when actionListener is null.
                item.actionListener?.onSaveChange(item.comment, !item.saved)
            }
            9 -> {
                val item = target as PostReplyItem
                item.onAccountClickListener.invoke()
            }
            10 -> {
                val item = target as com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.item.HeadingItem
                // When sorting is locked the tap goes to a separate listener, and the sort
                // listener is never called.
                if (item.sortingLocked) {
                    item.onSortLockedClickListener.invoke()
                } else {
                    item.onSortClickListener.invoke()
                }
            }
            11 -> {
                val item = target as HighlightItem
                item.onCommentClickListener.invoke()
            }
            12 -> {
                val item = target as SubmissionItem
                item.onPreviewClickListener.invoke()
            }
            else -> {
                // Every kind not matched above is 13, the last code the constructors assign, so
                // this cast to ToolbarItem holds.
                val item = target as ToolbarItem
                item.onBackButtonClickListener.invoke()
            }
        }
    }
}
