/*
 * Wires up the Highlights screen. It takes the view-model factory and premium service from the app
 * component, builds the view, and connects every view callback to the view model or to navigation.
 * Premium status is read each time the view is created; it locks the saved tab and sorting, and
 * locked taps go to the premium screen. The view model's LiveData drives the list, the progress
 * bar and the sort label. The first page is requested only when no highlights are loaded yet.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.data.premium.PremiumService
import com.gmail.jorgegilcavazos.ballislife.features.gopremium.GoPremiumActivity
import com.gmail.jorgegilcavazos.ballislife.util.Utilities
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.dialog.SortingBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Highlight
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.SubmissionFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.videoplayer.VideoPlayerFragment

/** The Highlights page: videos by the chosen sorting, and the saved ones for premium users. */
class HighlightsFragment : Fragment() {
    lateinit var vmFactory: ViewModelProvider.Factory
    lateinit var premiumService: PremiumService
    lateinit var highlightsView: HighlightsView

    /**
     * Created lazily on first access using vmFactory, so it must not be touched before onCreate
     * has set that field.
     */
    val vm: HighlightsViewModel by viewModels { vmFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws if the app component is null or is not a DaggerAppComponent.
        val component = SwishApplication._appComponent!! as DaggerAppComponent
        vmFactory = component.viewModelFactoryProvider.get()
        premiumService = component.premiumServiceProvider.get()
        // Both fields are filled before super.onCreate, so they are ready for anything that runs
        // during or after it.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        highlightsView = HighlightsAndroidView(inflater, container)
        return highlightsView.getRootView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Checked each time the view is created, so a change in premium status shows only after
        // the view is rebuilt.
        val locked = !premiumService.isPremium()
        highlightsView.setSavedTabLocked(locked)
        highlightsView.setSortingLocked(locked)
        highlightsView.setOnSavedLockedClickListener(::openGoPremium)
        highlightsView.setOnSortingLockedClickListener(::openGoPremium)
        highlightsView.setOnSortClickListener {
            SortingBottomSheetDialogFragment().show(childFragmentManager, TAG_SORTING_SHEET)
        }
        // Sorting applies only to the HOME tab, so the control is hidden on FAVORITES.
        highlightsView.setOnTabSelectionChangeListener { tab ->
            highlightsView.setSortingVisible(tab == HighlightsTab.HOME)
            vm.onTabSelected(tab)
        }
        // Only the first argument, the page, is passed on; the second one is ignored.
        highlightsView.setOnLoadMoreListener { page, _ -> vm.onLoadMore(page) }
        highlightsView.setOnRefreshListener {
            // The swipe indicator is cleared at once; loading progress then shows through
            // showProgressBar.
            highlightsView.setRefreshing(false)
            vm.onRefresh()
        }
        highlightsView.setOnVideoClickListener(::playVideo)
        highlightsView.setOnSavedChangeListener { vm.onSavedChange(it) }
        highlightsView.setOnShareClickListener { highlight ->
            val share = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, highlight.url)
            // The chooser is titled with the highlight's title and shares its URL as plain text.
            startActivity(Intent.createChooser(share, highlight.title))
        }
        // Opens the submission over the whole activity content and adds it to the back stack, so
        // pressing back returns to the highlights.
        highlightsView.setOnCommentClickListener { highlight ->
            requireActivity().supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, SubmissionFragment().apply {
                        arguments = bundleOf("KEY_SUBMISSION_ID" to highlight.id)
                    }, "SUBMISSION_FRAGMENT_TAG")
                    .addToBackStack(null)
                    .commit()
        }

        // These observers are bound to the view's lifecycle, so they stop with the view and are
        // added again when the view is recreated.
        vm.highlights.observe(viewLifecycleOwner) { highlightsView.updateHighlights(it) }
        vm.showProgressBar.observe(viewLifecycleOwner) { highlightsView.setProgressBarVisibility(it) }
        vm.sorting.observe(viewLifecycleOwner) { highlightsView.setSorting(it) }

        // The view model outlives the view, so returning from the back stack keeps the loaded list
        // instead of loading page 1 again.
        if (vm.highlights.value == null) {
            vm.onLoadMore(1)
        }
    }

    private fun openGoPremium() {
        startActivity(Intent(requireContext(), GoPremiumActivity::class.java))
    }

    private fun playVideo(highlight: Highlight) {
        // A highlight with no URL does nothing when tapped.
        val url = highlight.url ?: return
        // Only URLs containing streamable.com are parsed; if no shortcode comes back, the link
        // still opens in a Custom Tab.
        val streamableCode = if (url.contains("streamable.com")) {
            Utilities.getStreamableShortcodeFromUrl(url)
        } else null
        if (streamableCode != null) {
            requireActivity().supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, VideoPlayerFragment().apply {
                        arguments = bundleOf("KEY_STREAMABLE" to streamableCode)
                    }, "VIDEO_FRAGMENT_TAG")
                    .addToBackStack(null)
                    .commit()
        } else {
            // Other links open in a Custom Tab whose toolbar is tinted with the app's primary
            // color.
            CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(requireActivity(), R.color.v2ColorPrimary))
                    .build()
                    .launchUrl(requireActivity(), Uri.parse(url))
        }
    }

    companion object {
        private const val TAG_SORTING_SHEET = "TAG_SORTING_SHEET"
    }
}
