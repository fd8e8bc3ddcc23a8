/*
 * Shows a user's post and comment history: the fragment takes its dependencies from the
 * application's Dagger component, builds a ProfileAndroidView, and binds ProfileViewModel LiveData
 * for sorting, time period, progress and contributions to it. User actions flow back the other
 * way: load-more and pull-to-refresh drive the view model's paging, the sort button opens a bottom
 * sheet, and tapping a preview replaces the screen with a SubmissionFragment. For non-premium
 * users the ad slot shows either a banner ad or a go-premium banner. Instances come from
 * newInstance, because onCreate fails without the user name argument.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.profile

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger
import com.gmail.jorgegilcavazos.ballislife.analytics.GoPremiumOrigin
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishEvent
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishEventParam
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishScreen
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.data.premium.PremiumService
import com.gmail.jorgegilcavazos.ballislife.features.gopremium.GoPremiumActivity
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefs
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.ContributionPreview
import com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.dialog.sort.UserHistorySortingBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.SubmissionFragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

class ProfileFragment : Fragment() {
    /**
     * Created lazily on first access, which happens in onViewCreated, after onCreate has assigned
     * vmFactory.
     */
    private val vm by viewModels<ProfileViewModel> { vmFactory }
    private lateinit var profileView: ProfileView

    // region arguments
    private lateinit var userName: String
    // endregion

    // region dependencies
    private lateinit var vmFactory: ViewModelProvider.Factory
    lateinit var eventLogger: EventLogger
    private lateinit var premiumService: PremiumService
    private lateinit var generalPrefs: GeneralPrefs
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws if the application component has not been set yet, since the nullable static is
        // force-unwrapped.
        val swishAppComponent = SwishApplication._appComponent!! as DaggerAppComponent
        vmFactory = swishAppComponent.viewModelFactoryProvider.get()
        eventLogger = swishAppComponent.eventLoggerProvider.get()
        premiumService = swishAppComponent.premiumServiceProvider.get()
        generalPrefs = swishAppComponent.generalPrefsImplProvider.get()

        super.onCreate(savedInstanceState)
        // The cast to String throws when the key is absent, so a fragment built without
        // newInstance crashes here.
        userName = requireArguments().getString(KEY_USER_NAME) as String
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The font size is read only once here, so a changed preference shows only when the view
        // is created again.
        profileView = ProfileAndroidView(inflater, container, generalPrefs.getFontSize())
        return profileView.rootView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from an opened submission logs the profile screen
        // again.
        eventLogger.logScreen(SwishScreen.PROFILE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed on
        // the back stack and do not reach a stale profileView.
        vm.sorting.observe(viewLifecycleOwner) { profileView.setSorting(it) }
        vm.timePeriod.observe(viewLifecycleOwner) { profileView.setTimePeriod(it) }
        vm.showProgressBar.observe(viewLifecycleOwner) { profileView.setProgressBarVisibility(it) }
        vm.contributions.observe(viewLifecycleOwner) { profileView.setContributions(it) }

        profileView.setBackButtonClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        profileView.setUserName(userName)
        profileView.setOnSortClickListener {
            UserHistorySortingBottomSheetDialogFragment()
                .show(childFragmentManager, TAG_SORTING_SHEET)
        }
        // Only the page number is forwarded and the second callback argument is ignored.
        profileView.setOnLoadMoreListener { page, _ ->
            vm.loadMore(page)
        }
        profileView.setOnRefreshListener {
            // Drop the current paging state and reload from the first page
            vm.paginator = null
            vm._contributions.value = emptyList()
            vm.loadMore(1)
            // The swipe spinner is hidden at once, before the reload finishes, so loading is shown
            // only through showProgressBar.
            profileView.setRefreshing(false)
        }
        profileView.setOnPreviewClickListener(::openSubmission)

        val isPremium = premiumService.isPremium()
        profileView.setAdContainerVisibility(!isPremium)
        if (!isPremium) {
            // Occasionally show the go-premium banner instead of an ad
            val randomInt = (0..100).random()
            if (randomInt < 5) {
                profileView.setAdVisibility(false)
                profileView.setGoPremiumBannerVisibility(true)
            } else {
                profileView.setAdVisibility(true)
                profileView.setGoPremiumBannerVisibility(false)

                val adRequest = AdRequest.Builder().build()
                val adListener = object : AdListener() {
                    override fun onAdClicked() {
                        eventLogger.logEvent(SwishEvent.SWISH_AD_CLICK, null)
                    }

                    // A failed ad falls back to the go-premium banner, so the visible container
                    // does not stay blank.
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        profileView.setGoPremiumBannerVisibility(true)
                        profileView.setAdVisibility(false)
                    }

                    override fun onAdLoaded() {
                        profileView.setAdVisibility(true)
                        profileView.setGoPremiumBannerVisibility(false)
                    }
                }
                // Context.display is only available from API 30, so older devices use the window
                // manager's default display.
                val display = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                        requireContext().display
                    }
                    else -> {
                        requireActivity().windowManager.defaultDisplay
                    }
                }
                profileView.loadAd(adRequest, adListener, display!!)
            }

            // Set for every non-premium user, because the banner can appear either from the random
            // pick or later from an ad failure.
            profileView.setGoPremiumBannerClickListener {
                eventLogger.logEvent(
                    SwishEvent.GO_PREMIUM,
                    bundleOf(SwishEventParam.GO_PREMIUM_ORIGIN.key to GoPremiumOrigin.BANNER_PROFILE.originName),
                )
                startActivity(Intent(requireContext(), GoPremiumActivity::class.java))
            }
        }
    }

    private fun openSubmission(contributionPreview: ContributionPreview) {
        // A comment preview opens the submission it belongs to instead of the comment itself.
        val submissionId = when (contributionPreview) {
            is ContributionPreview.SubmissionPreview -> contributionPreview.id
            is ContributionPreview.CommentPreview -> contributionPreview.submissionId
        }
        // Replaces whatever fills the activity's content view and adds the transaction to the back
        // stack, so going back returns to this profile.
        parentFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, SubmissionFragment().apply {
                arguments = bundleOf("KEY_SUBMISSION_ID" to submissionId)
            }, "SUBMISSION_FRAGMENT_TAG")
            .addToBackStack("SUBMISSION_FRAGMENT_TAG")
            .commit()
    }

    companion object {
        private const val KEY_USER_NAME = "KEY_USER_NAME"
        private const val TAG_SORTING_SHEET = "TAG_SORTING_SHEET"

        /**
         * Stores the user name in the arguments bundle, where it survives fragment recreation and
         * is read back in onCreate.
         */
        fun newInstance(userName: String): ProfileFragment {
            return ProfileFragment().apply {
                arguments = bundleOf(
                    KEY_USER_NAME to userName,
                )
            }
        }
    }
}
