/*
 * Companion to SharedClickListener with its own kind codes. Each constructor pairs a code with its
 * target, and onClick switches on the code, casts back and runs one action. For targets both
 * classes accept, this one carries the other action: report instead of block, sort instead of
 * create, the first pinned card instead of the second, and the previous day instead of the next.
 * It also drives the tour-to-login step, the highlights favorites tab and the sort sheet's fixed
 * choice.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games

import android.content.Intent
import android.view.View

import com.gmail.jorgegilcavazos.ballislife.features.login.LoginActivity
import com.gmail.jorgegilcavazos.ballislife.features.tour.TourLoginActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.comment.CommentOptionsBottomSheetAndroidView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.postoptions.PostOptionsBottomSheetAndroidView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.item.HeadingItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.item.PinnedClassicsItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.item.TapRefreshItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.HighlightsTab
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.Sorting
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.dialog.SortingBottomSheetAndroidView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.item.CommentItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.item.SubmissionItem

// Shared click listener; kind selects which target type and action is handled.
class SharedClickListener2 private constructor(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {

    constructor(activity: TourLoginActivity) : this(2, activity)

    constructor(view: CommentOptionsBottomSheetAndroidView) : this(3, view)

    constructor(view: PostOptionsBottomSheetAndroidView) : this(4, view)

    /**
     * Discuss HeadingItem; its sort button uses this constructor.
     */
    constructor(item: HeadingItem) : this(5, item)

    constructor(item: PinnedClassicsItem) : this(6, item)

    /**
     * Kind 0 moves the pager back one page, the same step as previousDateButton.
     */
    constructor(view: GamesAndroidView) : this(0, view)

    /**
     * Here TapRefreshItem gets its manual refresh action; SharedClickListener calls its
     * auto-refresh listener instead.
     */
    constructor(item: TapRefreshItem) : this(7, item)

    constructor(view: SortingBottomSheetAndroidView) : this(8, view)

    /**
     * Highlights HeadingItem: here the click selects the favorites tab, while SharedClickListener
     * uses the same item for sorting.
     */
    constructor(item: com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.item.HeadingItem) : this(9, item)

    /**
     * Profile CommentItem, unlike the game-thread CommentItem in SharedClickListener.
     */
    constructor(item: CommentItem) : this(10, item)

    constructor(item: SubmissionItem) : this(11, item)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val viewPager = (target as GamesAndroidView).bindings.viewPager
                // At page 0, ViewPager clamps -1 back to 0, so the first day simply stays shown.
                viewPager.currentItem = viewPager.currentItem - 1
            }
            2 -> {
                val activity = target as TourLoginActivity
                // Finishing after the start removes TourLoginActivity from the back stack, so back
                // from login does not return to the tour.
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            }
            3 -> {
                val view = target as CommentOptionsBottomSheetAndroidView
                // As with the block action, a null report listener makes the tap do nothing.
                view.onReportClickListener?.invoke()
            }
            4 -> {
                val view = target as PostOptionsBottomSheetAndroidView
                view.onReportClickListener?.invoke()
            }
            5 -> {
                val item = target as HeadingItem
                item.onSortClickListener.invoke()
            }
            6 -> {
                val item = target as PinnedClassicsItem
                // Uses the first pinned classic's preview; the second is handled by the sibling
                // listener class.
                item.onClickListener.invoke(item.pinnedClassic1.preview)
            }
            7 -> {
                val item = target as TapRefreshItem
                // Taps while a load is in progress are dropped, so one refresh runs at a time.
                if (!item.isLoading) {
                    item.onRefreshClickListener.invoke()
                }
            }
            8 -> {
                val view = target as SortingBottomSheetAndroidView
                // This listener always selects TOP_WEEK, whichever view it is attached to.
                view.onSortSelectedListener?.invoke(Sorting.TOP_WEEK)
            }
            9 -> {
                val item = target as com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.item.HeadingItem
                // A locked saved tab triggers only the locked prompt, and selectedTab stays
                // unchanged.
                if (item.savedTabLocked) {
                    item.onSavedTabLockedClickListener.invoke()
                } else {
                    // selectedTab is updated before the listener runs so it sees the new tab.
                    // notifyChanged then redraws the item.
                    item.selectedTab = HighlightsTab.FAVORITES
                    item.onTabSelectionChangeListener.invoke(HighlightsTab.FAVORITES)
                    item.notifyChanged()
                }
            }
            10 -> {
                val item = target as CommentItem
                item.onClickListener.invoke()
            }
            else -> {
                // Every kind not matched above is 11, the profile SubmissionItem, which opens its
                // preview.
                val item = target as SubmissionItem
                item.onPreviewClickListener.invoke()
            }
        }
    }
}
