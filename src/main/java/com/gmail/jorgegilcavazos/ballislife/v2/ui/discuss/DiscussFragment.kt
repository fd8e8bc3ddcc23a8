/*
 * Runs the subreddit feed screen: it builds a DiscussAndroidView, pushes the view model's LiveData
 * values into it, and turns view callbacks into view-model calls, bottom sheets, a share chooser
 * or full-screen fragment transactions. Dependencies are injected in onCreate, the view is built
 * in onCreateView, and all wiring happens in onViewCreated. Rx subscriptions go into the injected
 * CompositeDisposable and are cleared in onDestroyView, while LiveData observers are tied to
 * viewLifecycleOwner. Actions that need a reddit account require an authenticated, non-userless
 * session; otherwise they open the log-in sheet with button text that names the action.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss

import android.app.Activity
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishScreen
import com.gmail.jorgegilcavazos.ballislife.data.premium.PremiumService
import com.gmail.jorgegilcavazos.ballislife.util.Utilities
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.dialog.account.AccountBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.dialog.login.LogInBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.newsubmissiontype.NewSubmissionTypePickerBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.postoptions.PostOptionsBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.subredditselection.SubredditSelectionBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.subredditsort.SubredditSortingBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.SubmissionFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.videoplayer.VideoPlayerFragment
import io.reactivex.disposables.CompositeDisposable
import net.zenvora.jraw.oauth.AccountHelper
import javax.inject.Inject

class DiscussFragment : Fragment() {

    companion object {
        /**
         * Request code checked in onActivityResult; only a result with this code and RESULT_OK
         * refreshes the account name and opens the account sheet.
         */
        const val REQUEST_LOG_IN = 10614
    }

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var premiumService: PremiumService

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var schedulerProvider: BaseSchedulerProvider

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can hold new
     * subscriptions when the view is created again.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var accountHelper: AccountHelper

    /**
     * Assigned in onCreateView; reading it earlier, for example from a callback before the view
     * exists, throws UninitializedPropertyAccessException.
     */
    lateinit var discussView: DiscussView

    /**
     * Created lazily through the injected vmFactory, so it must not be read before injection in
     * onCreate.
     */
    val vm: DiscussViewModel by viewModels { vmFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so every @Inject field is set before the fragment's
        // creation continues; the !! throws if the application component is still null.
        SwishApplication._appComponent!!.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        discussView = DiscussAndroidView(inflater, container)
        return discussView.rootView
    }

    override fun onDestroyView() {
        // Drops both Rx subscriptions with the view so their callbacks never reach a discussView
        // whose views are gone.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        eventLogger.logScreen(SwishScreen.DISCUSS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Work is subscribed on the io scheduler but observed on the ui scheduler, because
        // updateAccountState writes to views.
        disposables.add(vm.updateAccountState
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe {
                    updateAccountState()
                })

        // Each AuthenticationRequiredReason maps to its own log-in button text, so the sheet names
        // the action that was blocked.
        disposables.add(vm.showLogInDialog
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe {
                    // Button text depends on the action that needs a logged in user.
                    when (it) {
                        DiscussViewModel.AuthenticationRequiredReason.HIDE ->
                            showLogInBottomSheet(getString(R.string.v2_discuss_log_in_to_hide))
                        DiscussViewModel.AuthenticationRequiredReason.REPORT ->
                            showLogInBottomSheet(getString(R.string.v2_discuss_log_in_to_report))
                        DiscussViewModel.AuthenticationRequiredReason.BLOCK_USER ->
                            showLogInBottomSheet(getString(R.string.v2_discuss_log_in_to_block))
                    }
                })

        // These LiveData observers are bound to viewLifecycleOwner and stop on their own when the
        // view is destroyed, so they need no disposables.
        vm.sorting.observe(viewLifecycleOwner, Observer {
            discussView.setSorting(it)
        })

        vm.timePeriod.observe(viewLifecycleOwner, Observer {
            discussView.setTimePeriod(it)
        })

        vm.subreddit.observe(viewLifecycleOwner, Observer {
            discussView.setSubreddit(it)
        })

        vm.fans.observe(viewLifecycleOwner, Observer {
            discussView.setSubredditFans(it)
        })

        vm.showProgressBar.observe(viewLifecycleOwner, Observer {
            discussView.setProgressBarVisibility(it)
        })

        vm.pinnedClassics.observe(viewLifecycleOwner, Observer {
            discussView.setPinnedClassics(it)
        })

        vm.submissions.observe(viewLifecycleOwner, Observer {
            discussView.setSubmissions(it)
        })

        // Only the page number reaches the view model; totalItemsCount is ignored.
        discussView.setOnLoadMoreListener { currentPage, totalItemsCount ->
            vm.loadMore(currentPage)
        }

        discussView.setOnSubredditSelectorClickListener {
            SubredditSelectionBottomSheetDialogFragment()
                    .show(childFragmentManager, "TAG_SUBREDDIT_SHEET")
        }

        discussView.setOnSortClickListener {
            SubredditSortingBottomSheetDialogFragment()
                    .show(childFragmentManager, "TAG_SORTING_SHEET")
        }

        discussView.setOnCreateClickListener {
            // A userless session counts as logged out, so it gets the log-in sheet like an
            // unauthenticated one.
            if (accountHelper.isAuthenticated && !accountHelper.isUserless) {
                // If no subreddit has been set yet, the click does nothing, because the picker
                // needs the subreddit in its arguments.
                vm.subreddit.value?.let {
                    NewSubmissionTypePickerBottomSheetDialogFragment().apply {
                        arguments = bundleOf("KEY_SUBREDDIT" to it)
                    }
                            .show(childFragmentManager,
                                    "TAG_CREATE_SUBMISSION_SHEET")
                }
            } else {
                showLogInBottomSheet(getString(R.string.v2_discuss_log_in_to_post))
            }
        }

        discussView.setOnAccountDotClickListener {
            if (accountHelper.isAuthenticated && !accountHelper.isUserless) {
                AccountBottomSheetDialogFragment()
                        .show(childFragmentManager, "TAG_ACCOUNT_SHEET")
            } else {
                showLogInBottomSheet(getString(R.string.v2_discuss_log_in_with_reddit))
            }
        }

        // Called once during setup so the name is shown before updateAccountState emits anything.
        updateAccountState()

        discussView.setOnShareClickListener {
            // The submission URL goes out as plain text, and any app that accepts ACTION_SEND can
            // receive it.
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, it.url)
            }
            // A chooser is shown on every share, so no default app is remembered.
            startActivity(Intent.createChooser(sendIntent,
                    resources.getString(R.string.share_this_link)))
        }

        discussView.setOnMoreClickListener {
            PostOptionsBottomSheetDialogFragment().apply {
                arguments = bundleOf("KEY_SUBMISSION" to it)
            }.show(childFragmentManager, "TAG_POST_OPTIONS_SHEET")
        }

        discussView.setOnBookmarkChangeListener { submissionId, bookmark ->
            if (accountHelper.isAuthenticated && !accountHelper.isUserless) {
                vm.onSubmissionBookmarkChange(submissionId, bookmark)
            } else {
                showLogInBottomSheet(getString(R.string.v2_discuss_log_in_to_save))
            }
        }

        discussView.setOnVoteChangeListener { submissionId, direction ->
            if (accountHelper.isAuthenticated && !accountHelper.isUserless) {
                vm.onSubmissionVoteChange(submissionId, direction)
            } else {
                showLogInBottomSheet(getString(R.string.v2_discuss_log_in_to_vote))
            }
        }

        discussView.setOnMediaClickListener {
            // Only URLs containing "streamable.com" are parsed for a shortcode; any other URL, or
            // one where no shortcode is found, opens in a custom tab.
            val streamableCode = if (it.url.contains("streamable.com")) {
                Utilities.getStreamableShortcodeFromUrl(it.url)
            } else null


            if (streamableCode != null) {
                // The player replaces the activity's whole content view, and the back-stack entry
                // lets Back return to the feed.
                requireActivity().supportFragmentManager.beginTransaction().run {
                    val videoPlayerFragment = VideoPlayerFragment().apply {
                        arguments = bundleOf("KEY_STREAMABLE" to streamableCode)
                    }
                    replace(android.R.id.content, videoPlayerFragment,
                            "VIDEO_FRAGMENT_TAG")
                    addToBackStack(null)
                    commit()
                }
            } else {
                // Fall back to Chrome Tab.
                CustomTabsIntent.Builder()
                        .setToolbarColor(ContextCompat.getColor(requireActivity(),
                                R.color.v2ColorPrimary))
                        .setInstantAppsEnabled(true)
                        .build()
                        .launchUrl(requireActivity(), Uri.parse(it.url))
            }
        }

        discussView.setOnPreviewClickListener {
            // The submission is passed as an argument and the feed is covered through
            // android.R.id.content, the same way the video player is shown.
            requireActivity().supportFragmentManager.beginTransaction().run {
                val submissionFragment = SubmissionFragment().apply {
                    arguments = bundleOf("KEY_SUBMISSION" to it)
                }
                replace(android.R.id.content, submissionFragment,
                        "SUBMISSION_FRAGMENT_TAG")
                addToBackStack(null)
                commit()
            }
        }

        // Refresh resets paging, empties both lists and reloads from page 1; paging must be reset
        // before loadMore(1) or later pages would continue from the old position.
        discussView.setOnRefreshListener {
            vm.resetPaginator()
            vm._pinnedClassics.value = emptyList()
            vm._submissions.value = emptyList()
            vm.loadMore(1)
            // The pull-to-refresh spinner is stopped right after the load is requested, without
            // waiting for it to finish.
            discussView.setRefreshing(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Canceled results and other request codes are ignored; a successful login that is still
        // userless changes nothing.
        if (requestCode == REQUEST_LOG_IN && resultCode == Activity.RESULT_OK) {
            if (!accountHelper.isUserless) {
                updateAccountState()
                AccountBottomSheetDialogFragment().show(childFragmentManager, "TAG_ACCOUNT_SHEET")
            }
        }
    }

    /**
     * The button text goes to the sheet through the KEY_BUTTON_TEXT argument, and every caller
     * passes a string that names the blocked action.
     */
    fun showLogInBottomSheet(buttonText: String) {
        LogInBottomSheetDialogFragment().apply {
            arguments = bundleOf("KEY_BUTTON_TEXT" to buttonText)
        }.show(childFragmentManager, "TAG_LOG_IN_SHEET")
    }


    /**
     * Shows the authenticated user's name, or null when logged out or userless, so the view can
     * show its signed-out state.
     */
    fun updateAccountState() {
        discussView.setUserName(if (accountHelper.isAuthenticated && !accountHelper.isUserless) {
            accountHelper.requireAuthenticatedUser()
        } else null)
    }
}
