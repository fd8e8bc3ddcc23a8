/*
 * Drives the home screen's bottom navigation, banner ad area and premium banner. Both menu taps
 * and selectPage go through onPageSelected, with pageOf and menuIdOf translating between menu ids
 * and HomePageItem. The standings item maps to PLAYOFFS or STANDINGS depending on isPlayoffs.
 * Sliding the bottom bar works only while setHideBottomNavOnScrollEnabled has installed a
 * HideBottomViewOnScrollBehavior.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.home

import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.GoPremiumAdCtaViewBinding
import com.gmail.jorgegilcavazos.ballislife.databinding.V2HomeViewBinding
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.getAdSize
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView

class HomeAndroidView(inflater: LayoutInflater, container: ViewGroup?) : HomeView {
    private val bindings: V2HomeViewBinding
    private val bottomNavView: BottomNavigationView
    private val adContainer: FrameLayout
    private val adaptiveBanner: FrameLayout
    private val goPremiumCta: GoPremiumAdCtaViewBinding
    private var onPageSelected: ((HomePageItem) -> Unit)? = null
    private var isPlayoffs = false

    init {
        val view = inflater.inflate(R.layout.v2_home_view, container, false)
        bottomNavView = view.findViewById(R.id.bottomNavView)
        adContainer = view.findViewById(R.id.adContainer)
        adaptiveBanner = view.findViewById(R.id.adaptiveBanner)
        goPremiumCta = GoPremiumAdCtaViewBinding.bind(view.findViewById(R.id.goPremiumCtaContainer))
        // The binding is built from views already looked up above, so the fields and bindings
        // refer to the same instances.
        bindings = V2HomeViewBinding(
            view as CoordinatorLayout,
            adContainer,
            adaptiveBanner,
            bottomNavView,
            goPremiumCta,
            view.findViewById(R.id.homeContent)
        )
        // Returning true lets the tapped item show as selected; with no listener set, a tap only
        // changes the selection.
        bottomNavView.setOnItemSelectedListener { item ->
            onPageSelected?.invoke(pageOf(item.itemId))
            true
        }
    }

    override fun getRootView(): View = bindings.root

    override fun selectPage(pageItem: HomePageItem) {
        // Checking the item from code does not go through the item-selected listener, so the page
        // callback is invoked directly below.
        bottomNavView.menu.findItem(menuIdOf(pageItem)).isChecked = true
        onPageSelected?.invoke(pageItem)
    }

    override fun setOnHomePageSelectedListener(listener: (HomePageItem) -> Unit) {
        onPageSelected = listener
    }

    /**
     * Removing the behavior also turns slideUp and slideDown into no-ops, because they find no
     * behavior; requestLayout makes the new layout params take effect.
     */
    override fun setHideBottomNavOnScrollEnabled(enabled: Boolean) {
        (bottomNavView.layoutParams as CoordinatorLayout.LayoutParams).behavior =
                if (enabled) HideBottomViewOnScrollBehavior<View>() else null
        bottomNavView.requestLayout()
    }

    override fun slideUpBottomNav() {
        bottomNavBehavior()?.slideUp(bottomNavView)
    }

    override fun slideDownBottomNav() {
        bottomNavBehavior()?.slideDown(bottomNavView)
    }

    /** The bar holds five pages at most, so during the playoffs Playoffs takes Standings' place. */
    override fun setIsPlayoffs(isPlayoffs: Boolean) {
        // Stored for pageOf, so later taps on the standings item map to the page that matches this
        // flag.
        this.isPlayoffs = isPlayoffs
        bottomNavView.menu.findItem(R.id.nav_standings).title = context.getString(
                if (isPlayoffs) R.string.v2_home_playoffs else R.string.v2_home_standings)
    }

    override fun loadAd(adRequest: AdRequest, adListener: AdListener, display: Display) {
        // A new AdView is made on every call; the banner is emptied first, so it never holds more
        // than one.
        val adView = AdView(context)
        adView.adUnitId = context.getString(R.string.v2_home_ad_banner_id)
        // The unit id and size are set before loadAd, which needs both.
        adView.adSize = display.getAdSize(context)
        adView.adListener = adListener
        adaptiveBanner.removeAllViews()
        adaptiveBanner.addView(adView)
        adView.loadAd(adRequest)
    }

    override fun setAdVisibility(visible: Boolean) {
        adaptiveBanner.isVisible = visible
    }

    override fun setAdContainerVisibility(visible: Boolean) {
        adContainer.isVisible = visible
    }

    override fun setGoPremiumBannerVisibility(visible: Boolean) {
        goPremiumCta.root.isVisible = visible
    }

    override fun setGoPremiumBannerClickListener(listener: () -> Unit) {
        goPremiumCta.root.setOnClickListener { listener() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bottomNavBehavior() =
            (bottomNavView.layoutParams as CoordinatorLayout.LayoutParams).behavior
                    as? HideBottomViewOnScrollBehavior<View>

    private fun menuIdOf(pageItem: HomePageItem): Int = when (pageItem) {
        HomePageItem.GAMES -> R.id.nav_games
        HomePageItem.HIGHLIGHTS -> R.id.nav_highlights
        HomePageItem.DISCUSS -> R.id.nav_discuss
        // Both pages share the single standings menu slot.
        HomePageItem.STANDINGS, HomePageItem.PLAYOFFS -> R.id.nav_standings
        HomePageItem.SETTINGS -> R.id.nav_settings
    }

    /**
     * Ids other than standings take the first page whose menuIdOf matches; an id with no match
     * throws NoSuchElementException.
     */
    private fun pageOf(menuId: Int): HomePageItem = when (menuId) {
        // The flag picks the page: with isPlayoffs true, a standings tap maps to PLAYOFFS.
        R.id.nav_standings -> if (isPlayoffs) HomePageItem.PLAYOFFS else HomePageItem.STANDINGS
        else -> HomePageItem.values().first { menuIdOf(it) == menuId }
    }
}
