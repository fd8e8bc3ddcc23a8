/*
 * A screen for writing a reply to either a submission or an existing comment, with the mode set by
 * which factory filled its arguments. onCreate injects dependencies and reads the arguments, and
 * onCreateView builds the view using the saved font size. onViewCreated connects the view's back
 * and send callbacks to the view model and reacts to its loading, failure and go-back signals. Rx
 * subscriptions are gathered in the injected CompositeDisposable and cleared when the view is
 * destroyed.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishScreen
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefs
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class ReplyToCommentFragment : Fragment() {
    companion object {
        private const val KEY_SUBMISSION_ID = "KEY_SUBMISSION_ID"
        private const val KEY_PARENT_ID = "KEY_PARENT_ID"
        private const val KEY_BODY = "KEY_BODY"
        private const val KEY_BODY_HTML = "KEY_BODY_HTML"

        /**
         * Comment-reply mode: the parent comment's body and its optional HTML are kept so the view
         * can show what is being answered.
         */
        @JvmStatic
        fun newInstance(parentId: String, body: String, bodyHtml: String?) =
            ReplyToCommentFragment().apply {
                arguments = bundleOf(
                    KEY_PARENT_ID to parentId,
                    KEY_BODY to body,
                    KEY_BODY_HTML to bodyHtml
                )
            }

        /**
         * Submission-reply mode: only the id is stored, and onCreate chooses the mode by checking
         * whether this key is present.
         */
        @JvmStatic
        fun newInstance(submissionId: String) =
            ReplyToCommentFragment().apply {
                arguments = bundleOf(KEY_SUBMISSION_ID to submissionId)
            }
    }

    /**
     * vmFactory is read lazily the first time vm is used, in onViewCreated, which is after
     * injection in onCreate.
     */
    private val vm: ReplyToCommentViewModel by viewModels { vmFactory }

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    @Inject
    lateinit var disposable: CompositeDisposable
    @Inject
    lateinit var generalPrefs: GeneralPrefs
    @Inject
    lateinit var eventLogger: EventLogger

    /**
     * Only the fields for the chosen mode are assigned, so reading parentId or body in submission
     * mode, or submissionId in comment mode, throws an uninitialized-property exception.
     */
    private lateinit var submissionId: String
    private lateinit var parentId: String
    private lateinit var body: String
    private var bodyHtml: String? = null
    private var isReplyToSubmission = false

    private lateinit var replyToCommentView: ReplyToCommentView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before any injected field is read, and the !! throws if the
        // application component has not been set.
        SwishApplication._appComponent!!.inject(this)

        super.onCreate(savedInstanceState)

        with(requireArguments()) {
            if (containsKey(KEY_SUBMISSION_ID)) {
                // The cast throws if the stored value is null.
                submissionId = getString(KEY_SUBMISSION_ID) as String
                isReplyToSubmission = true
            } else {
                parentId = getString(KEY_PARENT_ID) as String
                body = getString(KEY_BODY) as String
                bodyHtml = getString(KEY_BODY_HTML)
                isReplyToSubmission = false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fontSize = generalPrefs.getFontSize()
        replyToCommentView = ReplyToCommentAndroidView(
            layoutInflater = inflater,
            parent = container,
            isReplyToAComment = !isReplyToSubmission,
            fontSize = fontSize
        )
        return replyToCommentView.rootView
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the composite usable, so a recreated view can add
        // new subscriptions in onViewCreated.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        eventLogger.logScreen(SwishScreen.REPLY_WITH_COMMENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only comment replies have a body to show above the input.
        if (!isReplyToSubmission) {
            replyToCommentView.setBody(body, bodyHtml)
        }

        replyToCommentView.setOnBackClickListener {
            parentFragmentManager.popBackStack()
        }

        replyToCommentView.setOnSendClickListener { text ->
            if (isReplyToSubmission) {
                vm.onSubmissionReplySendClick(submissionId, text)
            } else {
                vm.onCommentReplySendClick(parentId, text)
            }
        }

        // Using viewLifecycleOwner removes the observer when the view is destroyed, even though
        // the fragment itself lives on.
        vm.loading.observe(viewLifecycleOwner) {
            replyToCommentView.setLoading(it)
        }

        // Rx subscriptions are not lifecycle-aware, so each one is added to disposable and
        // released in onDestroyView.
        vm.sendFailure.subscribe {
            Snackbar.make(view, getString(R.string.v2_reply_to_comment_failed), Snackbar.LENGTH_SHORT).show()
        }.addTo(disposable)

        // A signal here closes the screen just as the back button does.
        vm.goBack.subscribe {
            parentFragmentManager.popBackStack()
        }.addTo(disposable)
    }
}
