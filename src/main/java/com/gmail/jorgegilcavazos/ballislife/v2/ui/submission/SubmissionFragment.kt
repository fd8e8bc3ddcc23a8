/*
 * Shows one submission and its comment thread. It takes either a serialized preview or only an id
 * from the arguments, hands it to the view model, and connects the view's listeners to navigation,
 * sharing, media playback, voting and saving. The view model pushes state back into the view
 * through LiveData observers and Rx streams, and the Rx subscriptions are collected in an injected
 * CompositeDisposable that is cleared with the view. Actions that need an account first check
 * isUserless and otherwise open a log-in sheet. Non-premium users see either an ad or a go-premium
 * banner, picked at random each time the view is created.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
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
import androidx.lifecycle.observe

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger
import com.gmail.jorgegilcavazos.ballislife.analytics.GoPremiumOrigin
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishEvent
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishEventParam
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishScreen
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.data.premium.PremiumService
import com.gmail.jorgegilcavazos.ballislife.features.gopremium.GoPremiumActivity
import com.gmail.jorgegilcavazos.ballislife.util.AccountHelperUtils.isUserless
import com.gmail.jorgegilcavazos.ballislife.util.AccountHelperUtils.requireAuthenticatedUser
import com.gmail.jorgegilcavazos.ballislife.util.Utilities
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefs
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.comment.CommentOptionsBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.dialog.account.AccountBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.dialog.login.LogInBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply.ReplyToCommentFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.DiscussFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post.item.CommentItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.home.ScreenEventConsumer as LogInReasonConsumer
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.NestedComment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.SubmissionPreview
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.dialog.CommentSortingBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.videoplayer.VideoPlayerFragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import net.zenvora.jraw.models.VoteDirection
import net.zenvora.jraw.oauth.AccountHelper

class SubmissionFragment : Fragment() {

    private lateinit var submissionId: String
    private lateinit var submission: SubmissionPreview

    /**
     * Created lazily through vmFactory, so the first access must come after injection in onCreate;
     * otherwise the lateinit factory throws.
     */
    val vm: SubmissionViewModel by viewModels { vmFactory }
    private lateinit var submissionView: SubmissionView

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    @Inject
    lateinit var accountHelper: AccountHelper
    @Inject
    lateinit var eventLogger: EventLogger
    @Inject
    lateinit var premiumService: PremiumService
    @Inject
    lateinit var generalPrefs: GeneralPrefs
    @Inject
    lateinit var schedulerProvider: BaseSchedulerProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        (SwishApplication.getAppComponent() as DaggerAppComponent).inject(this)
        super.onCreate(savedInstanceState)

        // Throws if the fragment was created without arguments.
        val args = requireArguments()

        // A full preview takes precedence over an id. Only in that branch are comments loaded
        // here, since the submission is already known. If neither key is present, the view model
        // receives nothing from this method.
        if (args.containsKey(KEY_SUBMISSION)) {
            submission = args.getSerializable(KEY_SUBMISSION) as SubmissionPreview
            vm.setSubmission(submission)
            vm.loadComments()
        } else if (args.containsKey(KEY_SUBMISSION_ID)) {
            // The `!!` throws if the key exists but maps to a null string.
            submissionId = args.getString(KEY_SUBMISSION_ID)!!
            vm.setSubmissionId(submissionId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The font size is read only when the view is created, so a changed preference shows up
        // only once the view is rebuilt.
        submissionView = SubmissionAndroidView(inflater, container, generalPrefs.getFontSize())
        return submissionView.getRootView()
    }

    override fun onDestroyView() {
        // clear() disposes the subscriptions made in onViewCreated but keeps the container usable,
        // so a recreated view can add new ones.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on the first display.
        eventLogger.logScreen(SwishScreen.SUBMISSION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        submissionView.setOnBackButtonClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        // Runs before the observers below are attached and does nothing until the view model has a
        // submission.
        updateAccountState()
        submissionView.setOnAccountClickListener {
            AccountBottomSheetDialogFragment().show(childFragmentManager, "TAG_ACCOUNT_SHEET")
        }
        submissionView.setOnPostReplyClickListener {
            if (!isUserless(accountHelper)) {
                // The click is silently ignored while the submission has not loaded.
                val submission = vm.submission.value ?: return@setOnPostReplyClickListener

                // Replaces the activity's whole content area and adds the transaction to the back
                // stack, so Back returns to this screen.
                requireActivity().supportFragmentManager
                        .beginTransaction()
                        .replace(
                                android.R.id.content,
                                ReplyToCommentFragment.newInstance(submission.id),
                                "REPLY_TAG")
                        .addToBackStack("REPLY_TAG")
                        .commit()
            } else {
                showLogInBottomSheet(getString(R.string.v2_sign_in_to_comment))
            }
        }
        submissionView.setOnShareClickListener {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            // `it` is the submission handed over by the view; only its url is shared as plain
            // text.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, it.url)
            startActivity(Intent.createChooser(sharingIntent, resources.getString(
                    R.string.share_this_link)))
        }
        submissionView.setOnBookmarkChangeListener { saved ->
            if (isUserless(accountHelper)) {
                showLogInBottomSheet(getString(R.string.v2_discuss_log_in_to_save))
            } else {
                vm.onSubmissionBookmarkChange(saved)
            }
        }
        submissionView.setOnVoteChangeListener { newVoteDirection ->
            if (isUserless(accountHelper)) {
                showLogInBottomSheet(getString(R.string.v2_discuss_log_in_to_vote))
            } else {
                vm.onSubmissionVoteChange(newVoteDirection)
            }
        }
        submissionView.setOnMediaClickListener { submission ->
            val id = if (submission.url.contains("streamable.com")) {
                Utilities.getStreamableShortcodeFromUrl(submission.url)
            } else {
                null
            }

            if (id != null) {
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(
                                android.R.id.content,
                                VideoPlayerFragment().apply {
                                    arguments = bundleOf(
                                            "KEY_STREAMABLE" to id)
                                },
                                "VIDEO_FRAGMENT_TAG")
                        .addToBackStack(null)
                        .commit()
            } else {
                val url = submission.url
                // The Custom Tab toolbar is tinted with the app's primary color before the url is
                // launched.
                val intent = CustomTabsIntent.Builder()
                        .setToolbarColor(ContextCompat.getColor(
                                requireActivity(), R.color.v2ColorPrimary))
                        .build()
                intent.launchUrl(requireActivity(), Uri.parse(url))
            }
        }
        submissionView.setOnCommentActionClickListener(object : CommentItem.OnCommentActionClickListener {
            override fun onMore(nestedComment: NestedComment) {
                // The tapped comment travels to the options sheet in its arguments under
                // "KEY_COMMENT".
                CommentOptionsBottomSheetDialogFragment().apply {
                    arguments = bundleOf(
                            "KEY_COMMENT" to nestedComment)
                }.show(childFragmentManager, "TAG_COMMENT_OPTIONS_SHEET")
            }

            override fun onReply(nestedComment: NestedComment) {
                if (isUserless(accountHelper)) {
                    showLogInBottomSheet(getString(R.string.v2_discuss_log_in_to_reply))
                } else {
                    // Passes the comment's id, body and HTML body, so the reply screen receives
                    // the text being answered.
                    requireActivity().supportFragmentManager
                            .beginTransaction()
                            .replace(
                                    android.R.id.content,
                                    ReplyToCommentFragment.newInstance(
                                            nestedComment.id, nestedComment.body, nestedComment.bodyHtml),
                                    "REPLY_TAG")
                            .addToBackStack("REPLY_TAG")
                            .commit()
                }
            }

            override fun onSaveChange(nestedComment: NestedComment, saved: Boolean) {
                if (isUserless(accountHelper)) {
                    showLogInBottomSheet(getString(R.string.v2_discuss_log_in_to_save))
                } else {
                    vm.onCommentSaveChange(nestedComment.id, saved)
                }
            }

            override fun onVote(nestedComment: NestedComment, direction: VoteDirection) {
                if (isUserless(accountHelper)) {
                    showLogInBottomSheet(getString(R.string.v2_discuss_log_in_to_vote))
                } else {
                    vm.onCommentVote(nestedComment.id, direction)
                }
            }
        })
        submissionView.setOnSortClickListener {
            // Shown on the activity's fragment manager, unlike the other sheets here, which use
            // childFragmentManager.
            CommentSortingBottomSheetDialogFragment().show(
                    requireActivity().supportFragmentManager, null)
        }
        submissionView.setOnRefreshListener {
            // The pull-to-refresh spinner is stopped right away; the loading state that follows is
            // shown through the separate loadingComments observer.
            vm.loadComments()
            submissionView.setRefreshing(false)
        }

        // Subscribed on the io scheduler but observed on the ui scheduler, because
        // updateAccountState touches views.
        vm.updateAccountState
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe {
                    updateAccountState()
                }
                .addTo(disposables)

        // Each log-in request from the view model is handed to the aliased ScreenEventConsumer,
        // which is built with this fragment.
        vm.showLogInDialog
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(LogInReasonConsumer(this))
                .addTo(disposables)

        // A user is passed only when authenticated and not userless; otherwise null. The same
        // expression appears in updateAccountState.
        vm.submission.observe(viewLifecycleOwner) { submission ->
            submissionView.setSubmissionPreview(
                    submission,
                    if (accountHelper.isAuthenticated() && !isUserless(accountHelper)) requireAuthenticatedUser(accountHelper) else null)
        }
        vm.sorting.observe(viewLifecycleOwner) { commentSort ->
            submissionView.setSorting(commentSort)
        }
        vm.comments.observe(viewLifecycleOwner) { comments ->
            submissionView.setComments(comments)
        }
        vm.loadingComments.observe(viewLifecycleOwner) { loading ->
            submissionView.setCommentLoadingIndicatorVisibility(loading)
        }
        vm.loadingSubmission.observe(viewLifecycleOwner) { loading ->
            submissionView.setSubmissionLoadingIndicatorVisibility(loading)
        }

        // Checked once per view creation. For premium users the method returns early, so the ad
        // logic and the banner click listener below are never set up.
        val isPremiumUser = premiumService.isPremium()
        submissionView.setAdContainerVisibility(!isPremiumUser)
        if (isPremiumUser) {
            return
        }

        // random() over 0..100 yields one of 101 values, and 96 of them (5 through 100) are >= 5.
        // Ads are therefore attempted with probability 96/101, about 95%, and the banner alone is
        // shown about 5% of the time.
        val shouldAttemptToGetAds = (0..100).random() >= 5 // Show go premium 5% of the time.
        if (shouldAttemptToGetAds) {
            // The ad slot is shown before loading finishes; the listener switches to the banner if
            // loading fails.
            submissionView.setAdVisibility(true)
            submissionView.setGoPremiumBannerVisibility(false)
            val adRequest = AdRequest.Builder().build()
            val adListener = object : AdListener() {
                override fun onAdLoaded() {
                    submissionView.setAdVisibility(true)
                    submissionView.setGoPremiumBannerVisibility(false)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    submissionView.setGoPremiumBannerVisibility(true)
                    submissionView.setAdVisibility(false)
                }

                override fun onAdClicked() {
                    eventLogger.logEvent(SwishEvent.SWISH_AD_CLICK, null)
                }
            }
            // On API 30 and above the display comes from the context, and the `!!` throws if the
            // context has no display. Older versions use the deprecated window manager display.
            val display =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        requireContext().display!!
                    } else {
                        @Suppress("DEPRECATION")
                        requireActivity().windowManager.defaultDisplay
                    }
            submissionView.loadAd(adRequest, adListener, display)
        } else {
            submissionView.setAdVisibility(false)
            submissionView.setGoPremiumBannerVisibility(true)
        }

        // Logs the banner as the go-premium origin before opening the premium screen.
        submissionView.setGoPremiumBannerClickListener {
            eventLogger.logEvent(SwishEvent.GO_PREMIUM, bundleOf(
                    SwishEventParam.GO_PREMIUM_ORIGIN.key to GoPremiumOrigin.BANNER_SUBMISSION.originName
            ))
            startActivity(Intent(requireContext(), GoPremiumActivity::class.java))
        }
    }

    /**
     * Only the log-in request code is handled. After a successful log-in with a real account, the
     * submission is redrawn with the user and the account sheet is opened; any other code or
     * result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            DiscussFragment.REQUEST_LOG_IN -> {
                if (resultCode == Activity.RESULT_OK && !isUserless(accountHelper)) {
                    updateAccountState()
                    AccountBottomSheetDialogFragment().show(childFragmentManager, "TAG_ACCOUNT_SHEET")
                }
            }
        }
    }

    /**
     * The button text reaches the log-in sheet through its arguments under "KEY_BUTTON_TEXT".
     */
    fun showLogInBottomSheet(buttonText: String) {
        LogInBottomSheetDialogFragment().apply {
            arguments = bundleOf("KEY_BUTTON_TEXT" to buttonText)
        }.show(childFragmentManager, "TAG_LOG_IN_SHEET")
    }

    /**
     * Redraws the submission with or without the current user; this is a no-op while the view
     * model holds no submission.
     */
    private fun updateAccountState() {
        val submission = vm.submission.value ?: return
        submissionView.setSubmissionPreview(
                submission,
                if (accountHelper.isAuthenticated() && !isUserless(accountHelper)) requireAuthenticatedUser(accountHelper) else null)
    }

    companion object {
        /**
         * Argument keys read in onCreate; when both are supplied, KEY_SUBMISSION is used.
         */
        const val KEY_SUBMISSION = "KEY_SUBMISSION"
        const val KEY_SUBMISSION_ID = "KEY_SUBMISSION_ID"
    }
}
