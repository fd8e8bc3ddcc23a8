/*
 * Shows a game's discussion comments by wiring a PostView to a PostViewModel. Dependencies come
 * from the app component in onCreate, and the game's start time and both teams come from the
 * arguments bundle; every loadComments call passes those three values. The view model's LiveData
 * pushes comments, loading state and snackbar state into the view, while view callbacks go back to
 * the view model or open sheets and reply screens. Replying, saving and voting first check whether
 * the account helper is userless and show a login sheet if so.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.data.premium.PremiumService
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefs
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.dialog.account.AccountBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.dialog.login.LogInBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply.ReplyToCommentFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.DiscussFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post.item.CommentItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.NestedComment
import io.reactivex.disposables.CompositeDisposable
import com.gmail.jorgegilcavazos.ballislife.util.AccountHelperUtils
import net.zenvora.jraw.models.VoteDirection
import net.zenvora.jraw.oauth.AccountHelper

class PostFragment : Fragment() {
  lateinit var premiumService: PremiumService
  lateinit var accountHelper: AccountHelper
  lateinit var schedulerProvider: BaseSchedulerProvider
  /**
   * Holds the account-state subscription made in onViewCreated; it is cleared in onDestroyView so
   * it does not outlive the view.
   */
  lateinit var disposables: CompositeDisposable
  lateinit var generalPrefs: GeneralPrefs

  lateinit var postView: PostView

  /**
   * Stays 0 until onCreate reads KEY_TIME_UTC from the arguments.
   */
  var timeUtc: Long = 0L
  lateinit var home: Team
  lateinit var visitor: Team

  lateinit var vmFactory: ViewModelProvider.Factory
  /**
   * The lambda reads vmFactory lazily, so vm must not be touched before onCreate assigns the
   * factory.
   */
  val vm: PostViewModel by viewModels { vmFactory }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Only a RESULT_OK answer to DiscussFragment.REQUEST_LOG_IN is handled; any other request or
    // result code is ignored.
    if (requestCode == DiscussFragment.REQUEST_LOG_IN && resultCode == RESULT_OK) {
      // User logged in from login sheet. Update account info and show the account sheet.
      if (!AccountHelperUtils.isUserless(accountHelper)) {
        updateAccountState()

        AccountBottomSheetDialogFragment().show(childFragmentManager, TAG_ACCOUNT_SHEET)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Dependencies are assigned before anything else in the lifecycle can read the lateinit
    // fields.
    SwishApplication.getAppComponent().apply {
      vmFactory = viewModelFactory()
      premiumService = premiumService()
      accountHelper = accountHelper()
      schedulerProvider = schedulerProvider()
      disposables = compositeDisposables()
      generalPrefs = generalPrefs()
    }
    super.onCreate(savedInstanceState)

    // requireArguments throws when no bundle was set, and each cast throws when its team key is
    // missing.
    requireArguments().apply {
      timeUtc = getLong(KEY_TIME_UTC)
      home = getSerializable(KEY_HOME) as Team
      visitor = getSerializable(KEY_VISITOR) as Team
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Font size is read once here, so a changed preference only applies after the view is
    // recreated.
    postView = PostAndroidView(
        inflater,
        container,
        generalPrefs.fontSize
    )
    return postView.rootView
  }

  override fun onDestroyView() {
    postView.dismissSnackbar()
    // clear rather than dispose keeps the composite usable, so onViewCreated can add a new
    // subscription when the view is created again.
    disposables.clear()
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    // A null list counts as empty, so comments the view model already holds are not reloaded when
    // the fragment starts again.
    if ((vm.comments.value ?: emptyList()).isEmpty()) {
      vm.loadComments(timeUtc, home, visitor)
    }
  }

  override fun onStop() {
    super.onStop()
    // Game-thread work stops while the fragment is stopped; onStart reloads only if no comments
    // arrived.
    vm.gameThreadDisposable.clear()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    updateAccountState()

    postView.setOnPostReplyClickListener {
      if (!AccountHelperUtils.isUserless(accountHelper)) {
        // When the view model has no submission id yet, the tap does nothing.
        vm.submissionId?.let { submissionId ->
          requireActivity().supportFragmentManager.commit {
            // The reply screen replaces the activity's whole content area; the back stack entry
            // lets Back return here.
            replace(android.R.id.content, ReplyToCommentFragment.newInstance(submissionId),
                TAG_REPLY)
            addToBackStack(TAG_REPLY)
          }
        }
      } else {
        showLogInBottomSheet(getString(R.string.v2_sign_in_to_comment))
      }
    }

    postView.setOnAccountClickListener {
      AccountBottomSheetDialogFragment().show(childFragmentManager, TAG_ACCOUNT_SHEET)
    }

    postView.setOnCommentActionClickListener(object : CommentItem.OnCommentActionClickListener {
      override fun onReply(nestedComment: NestedComment) {
        if (AccountHelperUtils.isUserless(accountHelper)) {
          showLogInBottomSheet(getString(R.string.v2_discuss_log_in_to_reply))
        } else {
          requireActivity().supportFragmentManager.commit {
            replace(android.R.id.content,
                ReplyToCommentFragment.newInstance(nestedComment.id,
                    nestedComment.body,
                    nestedComment.bodyHtml), TAG_REPLY)
            addToBackStack(TAG_REPLY)
          }
        }
      }

      override fun onSaveChange(nestedComment: NestedComment, shouldSave: Boolean) {
        if (AccountHelperUtils.isUserless(accountHelper)) {
          showLogInBottomSheet(getString(R.string.v2_discuss_log_in_to_save))
        } else {
          vm.onSaveChange(nestedComment.id, shouldSave)
        }
      }

      override fun onVote(nestedComment: NestedComment, direction: VoteDirection) {
        if (AccountHelperUtils.isUserless(accountHelper)) {
          showLogInBottomSheet(getString(R.string.v2_discuss_log_in_to_vote))
        } else {
          vm.onVote(nestedComment.id, direction)
        }
      }

      // Loading more replies is not handled here.
      override fun onMore(nestedComment: NestedComment) = Unit
    })

    postView.setOnRefreshListener {
      vm.loadComments(timeUtc, home, visitor)
      // The swipe spinner is stopped at once; progress is shown through the loadingComments
      // observer instead.
      postView.setRefreshing(false)
    }

    disposables.add(
        vm.updateAccountState
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { if (isAdded) updateAccountState() }
    )

    // Live data observers.
    vm.comments.observe(viewLifecycleOwner, Observer { nestedComments ->
      postView.updateComments(nestedComments)
    })

    vm.loadingComments.observe(viewLifecycleOwner, Observer { loading ->
      postView.setLoadingIndicatorVisibility(loading)
      // The reply bar is hidden while comments are loading and shown again when loading ends.
      postView.setReplyBarVisibility(!loading)
    })

    vm.snackbarState.observe(viewLifecycleOwner, Observer { state ->
      when (state) {
        is PostViewModel.SnackBarState.Visible -> {
          // The third argument is true only for non-premium users; the snackbar action reloads
          // comments with the same game arguments.
          postView.showSnackbar(state.message, state.actionMessage, !premiumService.isPremium()) {
            vm.loadComments(timeUtc, home, visitor)
          }
        }
        is PostViewModel.SnackBarState.Hidden -> {
          postView.dismissSnackbar()
        }
        is PostViewModel.SnackBarState.Gone -> {
          postView.dismissSnackbar()
        }
      }
    })
  }

  private fun showLogInBottomSheet(buttonText: String) {
    val sheet = LogInBottomSheetDialogFragment().apply {
      // The button text reaches the login sheet under KEY_BUTTON_TEXT.
      arguments = bundleOf(KEY_BUTTON_TEXT to buttonText)
    }
    sheet.show(childFragmentManager, TAG_LOG_IN_SHEET)
  }

  fun updateAccountState() {
    // Both conditions must hold to show the user in the reply bar; otherwise null clears it.
    if (accountHelper.isAuthenticated() && !AccountHelperUtils.isUserless(accountHelper)) {
      val self = AccountHelperUtils.requireAuthenticatedUser(accountHelper)
      postView.updateReplyBar(self)
    } else {
      postView.updateReplyBar(null)
    }
  }

  companion object {
    const val KEY_TIME_UTC = "KEY_TIME_UTC"
    const val KEY_HOME = "KEY_HOME"
    const val KEY_VISITOR = "KEY_VISITOR"
    private const val KEY_BUTTON_TEXT = "KEY_BUTTON_TEXT"
    private const val TAG_REPLY = "REPLY_TAG"
    private const val TAG_LOG_IN_SHEET = "TAG_LOG_IN_SHEET"
    private const val TAG_ACCOUNT_SHEET = "TAG_ACCOUNT_SHEET"
  }
}
