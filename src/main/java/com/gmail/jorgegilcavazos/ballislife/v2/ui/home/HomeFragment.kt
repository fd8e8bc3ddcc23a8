/*
 * Hosts the app's main screen: a bottom navigation view whose pages swap child fragments into one
 * content container, plus a banner area showing either an ad or a go-premium prompt. Dependencies
 * are pulled from the application's component in onCreate. The view is built in onCreateView and
 * wired in onViewCreated to streams from a view model shared with the activity and from the
 * premium service. Those subscriptions are collected in one disposable that is cleared when the
 * view is destroyed. Premium status decides both whether ads appear and whether the bottom nav
 * hides on scroll.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger
import com.gmail.jorgegilcavazos.ballislife.analytics.GoPremiumOrigin
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishEvent
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishEventParam
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.dagger.module.AppModule_ProvideContextFactory
import com.gmail.jorgegilcavazos.ballislife.data.premium.PremiumService
import com.gmail.jorgegilcavazos.ballislife.features.gopremium.GoPremiumActivity
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.DiscussFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.GamesFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.HighlightsFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.playoffs.BracketFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.SettingsFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.standings.StandingsFragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.play.core.review.ReviewManagerFactory
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class HomeFragment : Fragment() {
    /**
     * Read lazily by the vm delegate, so it must be assigned before vm is first touched; onCreate
     * does this before any view callback can run.
     */
    lateinit var vmFactory: ViewModelProvider.Factory
    /**
     * Collects every Rx subscription made in onViewCreated so onDestroyView can drop them all
     * together.
     */
    lateinit var disposable: CompositeDisposable
    lateinit var premiumService: PremiumService
    lateinit var eventLogger: EventLogger
    lateinit var schedulerProvider: BaseSchedulerProvider

    lateinit var homeView: HomeView

    /**
     * Scoped to the activity, so any other fragment that asks for it under the same activity gets
     * this same instance and its state.
     */
    val vm: HomeViewModel by activityViewModels { vmFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dependencies are fetched before super.onCreate, so they are already set if anything
        // during fragment creation reads them; the !! throws if the application has not built its
        // component yet.
        val component = SwishApplication._appComponent!! as DaggerAppComponent
        vmFactory = component.viewModelFactoryProvider.get()
        disposable = AppModule_ProvideContextFactory.provideCompositeDisposables(component.dataModule)
        premiumService = component.premiumServiceProvider.get()
        eventLogger = component.eventLoggerProvider.get()
        schedulerProvider = component.schedulerProvider.get()
        super.onCreate(savedInstanceState)
        // Back goes to the Games page first and only leaves the app from Games: from Standings,
        // one press shows Games and a second press finishes the activity.
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                if (childFragmentManager.findFragmentById(R.id.homeContent)
                                is GamesFragment) {
                    requireActivity().finish()
                } else {
                    homeView.selectPage(HomePageItem.GAMES)
                }
            }
        }
        // Tied to this fragment's lifecycle, so the callback is removed automatically when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // homeView is lateinit and set only here, so the back callback and onViewCreated depend on
        // this having run.
        homeView = HomeAndroidView(inflater, container)
        return homeView.rootView
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the container usable, so a recreated view can add
        // new subscriptions to it.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Premium users get a bottom nav that hides while scrolling; others keep it fixed.
        homeView.setHideBottomNavOnScrollEnabled(premiumService.isPremium())
        homeView.setOnHomePageSelectedListener { pageItem ->
            when (pageItem) {
                HomePageItem.GAMES -> {
                    // replace removes whatever page is in the container, so the only tagged page
                    // found is the current one; reselecting the current tab therefore does nothing
                    // instead of rebuilding it. Each branch below follows the same pattern.
                    if (childFragmentManager.findFragmentByTag(HomePageItem.GAMES.tag) == null) {
                        // commitAllowingStateLoss lets the switch go through even after state has
                        // been saved, at the cost that the change may not be restored.
                        childFragmentManager.beginTransaction()
                                .replace(
                                        R.id.homeContent,
                                        GamesFragment(),
                                        HomePageItem.GAMES.tag
                                )
                                .commitAllowingStateLoss()
                    }
                }
                HomePageItem.HIGHLIGHTS -> {
                    if (childFragmentManager.findFragmentByTag(HomePageItem.HIGHLIGHTS.tag) == null) {
                        childFragmentManager.beginTransaction()
                                .replace(
                                        R.id.homeContent,
                                        HighlightsFragment(),
                                        HomePageItem.HIGHLIGHTS.tag
                                )
                                .commitAllowingStateLoss()
                    }
                }
                HomePageItem.DISCUSS -> {
                    if (childFragmentManager.findFragmentByTag(HomePageItem.DISCUSS.tag) == null) {
                        childFragmentManager.beginTransaction()
                                .replace(
                                        R.id.homeContent,
                                        DiscussFragment(),
                                        HomePageItem.DISCUSS.tag
                                )
                                .commitAllowingStateLoss()
                    }
                }
                HomePageItem.STANDINGS -> {
                    if (childFragmentManager.findFragmentByTag(HomePageItem.STANDINGS.tag) == null) {
                        childFragmentManager.beginTransaction()
                                .replace(
                                        R.id.homeContent,
                                        StandingsFragment(),
                                        HomePageItem.STANDINGS.tag
                                )
                                .commitAllowingStateLoss()
                    }
                }
                HomePageItem.SETTINGS -> {
                    if (childFragmentManager.findFragmentByTag(HomePageItem.SETTINGS.tag) == null) {
                        childFragmentManager.beginTransaction()
                                .replace(
                                        R.id.homeContent,
                                        SettingsFragment(),
                                        HomePageItem.SETTINGS.tag
                                )
                                .commitAllowingStateLoss()
                    }
                }
                HomePageItem.PLAYOFFS -> {
                    if (childFragmentManager.findFragmentByTag(HomePageItem.PLAYOFFS.tag) == null) {
                        childFragmentManager.beginTransaction()
                                .replace(
                                        R.id.homeContent,
                                        BracketFragment(),
                                        HomePageItem.PLAYOFFS.tag
                                )
                                .commitAllowingStateLoss()
                    }
                }
            }
        }

        // Only on a fresh start: after a configuration change the restored child page is left in
        // place rather than reset to Games.
        if (childFragmentManager.findFragmentById(R.id.homeContent) == null) {
            homeView.selectPage(HomePageItem.GAMES)
        }

        // No schedulers are applied here, so the view is updated on whatever thread the view model
        // emits on.
        vm.slideBottomNavUp
                .subscribe { slideUp ->
                    if (slideUp) {
                        homeView.slideUpBottomNav()
                    } else {
                        homeView.slideDownBottomNav()
                    }
                }
                .also { disposable.add(it) }

        // Each emission waits 3 seconds, then runs on the UI scheduler, since the review flow
        // needs the activity and touches the UI.
        vm.launchReviewFlow
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe {
                    val manager = ReviewManagerFactory.create(requireContext())
                    val request = manager.requestReviewFlow()
                    // requestReviewFlow is asynchronous; the flow is launched only if obtaining
                    // the review info succeeded, and a failure is silently ignored.
                    request.addOnCompleteListener { request ->
                        if (request.isSuccessful) {
                            // We got the ReviewInfo object
                            val reviewInfo = request.result
                            manager.launchReviewFlow(requireActivity(), reviewInfo)
                        }
                    }
                }
                .also { disposable.add(it) }

        // Ask for a review once the user has been around long enough and not recently asked.
        val reviewConditions = vm.reviewConditions
        val numberOfSessions = reviewConditions.inAppReviewPrefs.numberOfSessions()
        val daysSinceFirstSession = reviewConditions.inAppReviewPrefs.daysSinceFirstSession()
        val daysSinceLastReviewLaunch = reviewConditions.inAppReviewPrefs.daysSinceLastReviewLaunch()
        // For example, 3 days since first use with 15 sessions and a day since the last prompt
        // qualifies; 3 days with 10 sessions does not, until day 7 arrives.
        if (daysSinceFirstSession >= 2
                && (numberOfSessions >= 15 || daysSinceFirstSession >= 7)
                && daysSinceLastReviewLaunch >= 1) {
            // The launch is recorded right away, so the one-day gap counts from this request
            // whether or not the review dialog actually appears.
            vm._launchReviewFlow.accept(Unit)
            vm.inAppReviewPrefs.markReviewFlowLaunched()
        }

        // Observed with the view's lifecycle so the observer stops when the view is destroyed and
        // does not touch a stale homeView.
        vm.isPlayoffs.observe(viewLifecycleOwner) { isPlayoffs ->
            homeView.setIsPlayoffs(isPlayoffs)
        }

        // distinctUntilChanged reacts only to real changes in premium status, rebuilding the ad
        // area and the scroll behaviour each time.
        premiumService.isPremiumUpdates
                .distinctUntilChanged()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { isPremium ->
                    setUpAd()
                    homeView.setHideBottomNavOnScrollEnabled(isPremium)
                }
                .also { disposable.add(it) }

        // Sets up the banner area for the current status without waiting for the premium stream.
        setUpAd()
    }

    /**
     * Premium users see no ad container at all; others see either an ad or the go-premium banner,
     * never both.
     */
    fun setUpAd() {
        val premium = premiumService.isPremium()
        homeView.setAdContainerVisibility(!premium)
        if (premium) {
            return
        }
        // Now and then show the go-premium banner in place of an ad.
        if ((0..100).random(Random) < 5) {
            homeView.setAdVisibility(false)
            homeView.setGoPremiumBannerVisibility(true)
        } else {
            homeView.setAdVisibility(true)
            homeView.setGoPremiumBannerVisibility(false)
            // On API 30 and later the display comes from the context; older versions fall back to
            // the window manager's default display.
            val display: Display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireContext().display!!
            } else {
                requireActivity().windowManager.defaultDisplay
            }
            homeView.loadAd(AdRequest.Builder().build(), createAdListener(), display)
        }
        // Set whenever the user is not premium, including when an ad is chosen, because the ad
        // listener can still reveal the banner if loading fails.
        homeView.setGoPremiumBannerClickListener {
            // The origin is logged as the standings banner even though the banner belongs to the
            // home screen.
            eventLogger.logEvent(
                    SwishEvent.GO_PREMIUM,
                    bundleOf(SwishEventParam.GO_PREMIUM_ORIGIN.key to GoPremiumOrigin.BANNER_STANDINGS.originName)
            )
            startActivity(Intent(requireContext(), GoPremiumActivity::class.java))
        }
    }

    /**
     * A new listener is created for each load; its callbacks switch the banner area between the ad
     * and the go-premium prompt.
     */
    private fun createAdListener(): AdListener = object : AdListener() {
        override fun onAdClicked() {
            eventLogger.logEvent(SwishEvent.SWISH_AD_CLICK, null)
        }

        // A failed load hides the empty ad slot and shows the go-premium banner in its place.
        override fun onAdFailedToLoad(error: LoadAdError) {
            homeView.setGoPremiumBannerVisibility(true)
            homeView.setAdVisibility(false)
        }

        // A loaded ad takes the slot back from the banner.
        override fun onAdLoaded() {
            homeView.setAdVisibility(true)
            homeView.setGoPremiumBannerVisibility(false)
        }
    }
}
