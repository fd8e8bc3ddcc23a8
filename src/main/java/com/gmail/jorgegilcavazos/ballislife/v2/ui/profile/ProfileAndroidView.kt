/*
 * Builds the profile screen's views and routes their events back to the caller. The layout is
 * inflated, and its RecyclerView gets a Groupie adapter holding a toolbar section followed by a
 * contributions section. Callbacks are kept in nullable fields that are read only when an event
 * fires, so they can be set or replaced at any time, and an unset one turns the event into a
 * no-op. Paging comes from an endless scroll listener that passes page and item count to the
 * load-more callback. A fresh banner ad view is created on each loadAd call.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.profile

import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2ProfileViewBinding
import com.gmail.jorgegilcavazos.ballislife.features.common.EndlessRecyclerViewScrollListener
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.getAdSize
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.ContributionPreview
import com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.item.CommentItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.item.SubmissionItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.item.ToolbarItem
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import net.zenvora.jraw.models.TimePeriod
import net.zenvora.jraw.models.UserHistorySort

/**
 * fontSize is not used for layout here; it is handed to every CommentItem built in
 * setContributions.
 */
class ProfileAndroidView(
    inflater: LayoutInflater,
    group: ViewGroup?,
    private val fontSize: Int
) : ProfileView {
    private val bindings: V2ProfileViewBinding

    /**
     * Holds the submission and comment items, and its whole content is replaced on every
     * setContributions call.
     */
    private val contributionsSection: Section
    /**
     * A single instance is kept so the sorting, time period and user name setters can change it in
     * place and rebind it.
     */
    private val toolbarItem: ToolbarItem
    private var onBackButtonClickListener: (() -> Unit)? = null
    private var onSortClickListener: (() -> Unit)? = null
    private var onRefreshListener: (() -> Unit)? = null
    private var onPreviewClickListener: ((ContributionPreview) -> Unit)? = null

    private val scrollListener: EndlessRecyclerViewScrollListener
    /**
     * Receives (page, totalItemsCount) from the scroll listener's onLoadMore.
     */
    private var paginatorListener: ((Int, Int) -> Unit)? = null

    init {
        val root = inflater.inflate(
            R.layout.v2_profile_view,
            group,
            false
        )
        bindings = V2ProfileViewBinding.bind(root)

        val toolbarSection = Section()
        contributionsSection = Section()
        val adapter = GroupAdapter<GroupieViewHolder>()
        // Section order sets screen order, so the toolbar always sits above the contributions.
        adapter.addAll(listOf(toolbarSection, contributionsSection))
        // The lambdas read the listener fields at click time rather than capturing their current
        // values, so setters called after construction still take effect.
        toolbarItem = ToolbarItem(
            onBackButtonClickListener = { onBackButtonClickListener?.invoke() },
            onSortClickListener = { onSortClickListener?.invoke() }
        )

        val layoutManager = LinearLayoutManager(context)
        // The listener is built on the same layout manager instance that is attached to the list a
        // few lines below.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                paginatorListener?.invoke(page, totalItemsCount)
            }
        }

        with (bindings.recyclerView) {
            this.layoutManager = layoutManager
            this.adapter = adapter
            this.addOnScrollListener(scrollListener)
        }
        bindings.swipeRefreshLayout
            .setOnRefreshListener {
                onRefreshListener?.invoke()
            }

        // The toolbar item is added only once, and later changes reach it through notifyChanged.
        toolbarSection.update(listOf(toolbarItem))
    }

    override fun getRootView(): View = bindings.root

    /**
     * Each call builds a new AdView, sets its unit id, a size derived from the display and the
     * given listener, swaps it into the banner container, and then sends the request.
     */
    override fun loadAd(
        request: AdRequest,
        listener: AdListener,
        display: Display
    ) = with(AdView(context)) adView@{
        adUnitId = context.getString(R.string.v2_profile_ad_banner_id)
        adSize = display.getAdSize(context)
        adListener = listener
        with(bindings.adaptiveBanner) {
            // Clearing the container first means a repeated call leaves one banner, not a stack of
            // them.
            removeAllViews()
            // The label is needed because the inner with makes the container the receiver, so a
            // plain this would mean the container rather than the new ad.
            addView(this@adView)
        }
        loadAd(request)
    }

    override fun setAdContainerVisibility(visible: Boolean) {
        // GONE also frees the layout space, unlike INVISIBLE.
        bindings.adContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setAdVisibility(visible: Boolean) {
        bindings.adaptiveBanner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setBackButtonClickListener(onBackButtonClickListener: (() -> Unit)?) {
        this.onBackButtonClickListener = onBackButtonClickListener
    }

    override fun setContributions(contributions: List<ContributionPreview>) {
        // An empty list resets the paging counters, so the next load-more counts from the start,
        // while non-empty lists keep them so paging continues.
        if (contributions.isEmpty()) {
            scrollListener.resetState()
        }

        // Each preview becomes a submission or comment item. Its click lambda passes that same
        // preview to whatever preview listener is current.
        contributionsSection.update(
            contributions.map { preview ->
                when (preview) {
                    is ContributionPreview.SubmissionPreview ->
                        SubmissionItem(preview) {
                            onPreviewClickListener?.invoke(preview)
                        }
                    is ContributionPreview.CommentPreview ->
                        CommentItem(
                            comment = preview,
                            fontSize = fontSize,
                            onClickListener = {
                                onPreviewClickListener?.invoke(preview)
                            }
                        )
                }
            }
        )
    }

    override fun setGoPremiumBannerClickListener(listener: () -> Unit) {
        // Setting this again replaces the earlier click listener on the banner root.
        bindings.goPremiumCtaContainer.root.setOnClickListener {
            listener()
        }
    }

    override fun setGoPremiumBannerVisibility(visible: Boolean) {
        bindings.goPremiumCtaContainer.root.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    override fun setOnLoadMoreListener(listener: ((Int, Int) -> Unit)?) {
        paginatorListener = listener
    }

    override fun setOnPreviewClickListener(listener: ((ContributionPreview) -> Unit)?) {
        onPreviewClickListener = listener
    }

    override fun setOnRefreshListener(onRefreshListener: (() -> Unit)?) {
        this.onRefreshListener = onRefreshListener
    }

    override fun setOnSortClickListener(onSortClickListener: (() -> Unit)?) {
        this.onSortClickListener = onSortClickListener
    }

    override fun setProgressBarVisibility(visible: Boolean) {
        bindings.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setRefreshing(refreshing: Boolean) {
        bindings.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun setSorting(sorting: UserHistorySort) {
        toolbarItem.sorting = sorting
        // Without notifyChanged the item would not rebind, and the toolbar would keep showing the
        // old sort.
        toolbarItem.notifyChanged()
    }

    override fun setTimePeriod(timePeriod: TimePeriod) {
        toolbarItem.timePeriod = timePeriod
        toolbarItem.notifyChanged()
    }

    override fun setUserName(userName: String?) {
        toolbarItem.userName = userName
        toolbarItem.notifyChanged()
    }
}
