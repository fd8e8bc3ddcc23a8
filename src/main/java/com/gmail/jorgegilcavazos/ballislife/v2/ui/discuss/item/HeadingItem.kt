/*
 * Groupie item for the top row of the discuss feed. Its mutable fields hold the subreddit, fan
 * count, sort, time period and user name. bind copies them into the binding, so a change shows
 * only after the item is bound again. The sort and create buttons route through
 * SharedClickListener2 and SharedClickListener, which call back into this item's listeners.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.item

import android.view.View
import androidx.core.view.isVisible
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2DiscussHeaderItemBinding
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.SharedClickListener
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.SharedClickListener2
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Subreddit
import com.xwray.groupie.viewbinding.BindableItem
import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.TimePeriod

/**
 * The feed's heading: the subreddit with its active users, the sort, create and the account dot.
 */
class HeadingItem(
    val onSubredditSelectorClickListener: () -> Unit,
    val onSortClickListener: () -> Unit,
    val onCreateClickListener: () -> Unit,
    val onAccountDotClickListener: () -> Unit
) : BindableItem<V2DiscussHeaderItemBinding>() {
    /**
     * Defaults shown until the owner assigns real values: hot sort, all-time period, Subreddit.NBA
     * and no user.
     */
    var sorting: SubredditSort = SubredditSort.HOT
    var timePeriod: TimePeriod = TimePeriod.ALL
    var subreddit: Subreddit = Subreddit.NBA
    var userName: String? = null
    var subredditFans: Int = 0

    override fun bind(viewBinding: V2DiscussHeaderItemBinding, position: Int) {
        with(viewBinding) {
            val context = root.context
            subredditNameText.text = "/r/${subreddit.key}"
            subredditFansText.text = context.getString(R.string.v2_discuss_fans, subredditFans)
            val sortName = context.getString(when (sorting) {
                SubredditSort.HOT -> R.string.v2_discuss_sort_hot
                SubredditSort.BEST -> R.string.v2_discuss_sort_best
                SubredditSort.NEW -> R.string.v2_discuss_sort_new
                SubredditSort.RISING -> R.string.v2_discuss_sort_rising
                SubredditSort.CONTROVERSIAL -> R.string.v2_discuss_sort_controversial
                SubredditSort.TOP -> R.string.v2_discuss_sort_top
            })
            // Only TOP and CONTROVERSIAL take a time period, so only they get the suffix. For
            // example, TOP with WEEK shows the top label, a dash and "week".
            sortText.text = if (sorting == SubredditSort.TOP || sorting == SubredditSort.CONTROVERSIAL) {
                "$sortName - ${timePeriod.name.lowercase()}"
            } else sortName
            // Exactly one of the icon and the initial is visible. A user name "bob" shows "B", and
            // a null name shows the generic icon.
            accountIcon.isVisible = userName == null
            userNameInitial.isVisible = userName != null
            userNameInitial.text = userName?.first()?.uppercase()

            subredditSelector.setOnClickListener { onSubredditSelectorClickListener() }
            // SharedClickListener2 on a discuss HeadingItem calls onSortClickListener, and
            // SharedClickListener calls onCreateClickListener.
            sortButton.setOnClickListener(SharedClickListener2(this@HeadingItem))
            createButton.setOnClickListener(SharedClickListener(this@HeadingItem))
            accountDot.setOnClickListener { onAccountDotClickListener() }
        }
    }

    override fun getLayout() = R.layout.v2_discuss_header_item

    override fun initializeViewBinding(view: View) = V2DiscussHeaderItemBinding.bind(view)
}
