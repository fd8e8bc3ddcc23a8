/*
 * Holds the state of one submission screen as LiveData and relays for the view to observe: the
 * submission, its flattened comment list, loading flags, sort order and login prompts. The
 * submission arrives either directly through setSubmission or by id through setSubmissionId, whose
 * success handler stores it and then calls loadComments. Vote, save and bookmark actions change
 * the stored objects first and repost them so observers redraw, then send the request; the failure
 * handler classes call back into the change methods to restore the previous value. The constructor
 * subscribes to the reply, auth, sorting, option and report buses, and onCleared clears every
 * subscription through disposables.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx.ReportRequest
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx.rxSave
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx.rxVote
import com.gmail.jorgegilcavazos.ballislife.v2.ui.AuthUpdatesConsumer
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply.ReplyToCommentBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.report.ReportThingBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.report.ReportThingBus.ThingType.COMMENT
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.BlockUserFunction
import com.gmail.jorgegilcavazos.ballislife.v2.ui.home.ScreenEventConsumer as SortingConsumer
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.NestedComment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.SubmissionPreview
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.CommentOptionsBus.Option.BLOCK
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.CommentOptionsBus.Option.HIDE
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.models.CommentSort
import net.zenvora.jraw.models.VoteDirection
import net.zenvora.jraw.oauth.AccountHelper

class SubmissionViewModel(private val redditAuthHandler: RedditAuthHandler,
                          replyToCommentBus: ReplyToCommentBus,
                          sortingSelectionBus: CommentSortingSelectionBus,
                          commentOptionsBus: CommentOptionsBus,
                          reportThingBus: ReportThingBus,
                          accountHelper: AccountHelper,
                          private val disposables: CompositeDisposable,
                          private val schedulerProvider: BaseSchedulerProvider) : ViewModel() {

  /**
   * Must stay declared above _sorting, which reads it during initialization;
   * SubmissionLoadedHandler also resets _sorting to it.
   */
  val defaultSort = CommentSort.TOP

  /**
   * Left public so the handler classes in this package can write to it directly.
   */
  val _submission = MutableLiveData<SubmissionPreview>()
  val submission: LiveData<SubmissionPreview>
    get() = _submission

  /**
   * Items are mutated in place, and the same list is reassigned to notify observers.
   */
  val _comments = MutableLiveData<List<NestedComment>>(mutableListOf())
  val comments: LiveData<List<NestedComment>>
    get() = _comments

  private val _loadingComments = MutableLiveData<Boolean>(false)
  val loadingComments: LiveData<Boolean>
    get() = _loadingComments

  val _loadingSubmission = MutableLiveData<Boolean>(false)
  val loadingSubmission: LiveData<Boolean>
    get() = _loadingSubmission

  /**
   * A PublishRelay keeps no value, so only current subscribers see an event.
   */
  val _updateAccountState = PublishRelay.create<Unit>()
  val updateAccountState: Observable<Unit>
    get() = _updateAccountState

  val _sorting = MutableLiveData<CommentSort>(defaultSort)
  val sorting: LiveData<CommentSort>
    get() = _sorting

  private val _showLogInDialog = PublishRelay.create<AuthenticationRequiredReason>()
  val showLogInDialog: Observable<AuthenticationRequiredReason>
    get() = _showLogInDialog


  /**
   * Work is subscribed on the io scheduler and delivered on the ui scheduler, because
   * LiveData.value may only be set on the main thread.
   */
  init {
    run {
      replyToCommentBus.replies.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(
        RepliesConsumer(this)).addTo(disposables)

      redditAuthHandler.authUpdates.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(
        AuthUpdatesConsumer(this)).addTo(disposables)

      sortingSelectionBus.sorting.subscribeOn(schedulerProvider.io()).observeOn(
        schedulerProvider.ui()).subscribe(SortingConsumer(this)).addTo(
          disposables)

      // Only an authenticated, non-userless account acts on an option; any other account gets the
      // matching login prompt instead.
      commentOptionsBus.options.subscribeOn(schedulerProvider.io()).observeOn(
        schedulerProvider.ui()).subscribe {  (option, comment) ->
        if (accountHelper.isAuthenticated && !accountHelper.isUserless) {
          // Perform the operation.
          when (option) {
            HIDE -> {
              // Copies into a new list and drops every entry with the chosen comment's id.
              _comments.value = _comments.value.orEmpty().toMutableList().apply {
                removeAll { it.id == comment.id }
              }
            }
            BLOCK -> {
              // Removes every comment by that author, not only the chosen one, and then sends the
              // block request. Errors are swallowed, so the comments stay hidden even if the block
              // fails.
              _comments.value = _comments.value.orEmpty().toMutableList().apply {
                removeAll { it.author == comment.author }
              }
              redditAuthHandler.authenticatedClient()
                .flatMapCompletable(
                BlockUserFunction(
                  comment)
              )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeBy(onComplete = {}, onError = {}).addTo(disposables)
            }
          }
        } else {
          // User is not logged in. Show login dialog.
          _showLogInDialog.accept(
            when (option) {
              HIDE -> AuthenticationRequiredReason.HIDE
              BLOCK -> AuthenticationRequiredReason.BLOCK_USER
            }
          )
        }
      }.addTo(disposables)

      // Only COMMENT reports act while logged in; other thing types are ignored.
      reportThingBus.reports.subscribeOn(schedulerProvider.io()).observeOn(
        schedulerProvider.ui()).subscribe { (thingType, id, reason) ->
        if (accountHelper.isAuthenticated && !accountHelper.isUserless) {
          if (thingType == COMMENT) {
            // Hide the comment before trying to submit the report.
            _comments.value = _comments.value.orEmpty().toMutableList().apply {
              removeAll { it.id == id }
            }
            // Errors are swallowed, so the hidden comment stays hidden even if the report fails.
            redditAuthHandler.authenticatedClient()
              .flatMapCompletable(ReportRequest(id, reason))
              .subscribeOn(schedulerProvider.io())
              .observeOn(schedulerProvider.ui())
              .subscribeBy(onComplete = {}, onError = {})
              .addTo(disposables)
          }
        } else {
          // User is not logged in. Show login dialog.
          _showLogInDialog.accept(AuthenticationRequiredReason.REPORT)
        }
      }.addTo(disposables)
    }
  }

  /**
   * Changes the first comment with this id and reassigns the same list. Nothing happens if the
   * list is null or no id matches.
   */
  fun changeCommentSaveStateAndUpdateUI(commentId: String, saved: Boolean) {
    _comments.value?.let { comments ->
      comments.find { it.id == commentId }?.let {
        it.saved = saved
        _comments.value = comments
      }
    }
  }

  /**
   * Returns the previous vote, or null if the comment is not in the list. For example, a comment
   * at UP changed to DOWN returns UP, which onCommentVote hands to CommentVoteFailureHandler for a
   * rollback.
   */
  fun changeCommentVoteAndUpdateUI(commentId: String, vote: VoteDirection):
    VoteDirection? {
    _comments.value?.let { comments ->
      comments.find { it.id == commentId }?.let {
        val oldVote = it.vote
        it.vote = vote
        _comments.value = comments
        return oldVote
      }
    }
    return null
  }

  /**
   * Returns the previous vote, or null when no submission is loaded, which makes
   * onSubmissionVoteChange skip the request.
   */
  fun changeSubmissionVoteAndUpdateUI(vote: VoteDirection): VoteDirection? {
    _submission.value?.let {
      val oldVote = it.vote
      it.vote = vote
      _submission.value = it
      return oldVote
    }
    return null
  }

  /**
   * Clears the list and shows loading. The comment tree is then walked in pre-order by
   * CommentNodeMapper.ITERATOR and mapped to NestedComment items. The loading flag ends on both
   * success and error.
   */
  fun loadComments() {
    val submission = _submission.value ?: return
    _loadingComments.value = true
    _comments.value = emptyList()
    redditAuthHandler.authenticatedClient()
      .flatMap(CommentTreeLoader(submission, this))
      .map(CommentNodeMapper.ITERATOR)
      .map(NestedCommentsMapper(this))
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui())
      .subscribeBy(onSuccess = {
        _comments.value = it
        _loadingComments.value = false
      }, onError = {
        _loadingComments.value = false
      }).addTo(disposables)
  }

  fun setSubmission(submission: SubmissionPreview) {
    _submission.value = submission
  }

  /**
   * The result goes to SubmissionLoadedHandler, which chains into loadComments; errors only end
   * the loading flag.
   */
  fun setSubmissionId(submissionId: String) {
    _loadingSubmission.value = true
    redditAuthHandler.authenticatedClient()
      .map { it.submission(submissionId).inspect() }
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui())
      .subscribeBy(onSuccess = SubmissionLoadedHandler(this), onError = SubmissionIdErrorHandler(this))
      .addTo(disposables)
  }

  /**
   * The submission is updated before the request. On failure, SubmissionBookmarkFailureHandler
   * restores the opposite value.
   */
  fun onSubmissionBookmarkChange(saved: Boolean) {
    val submission = _submission.value ?: return
    submission.saved = saved
    _submission.value = submission
    redditAuthHandler.authenticatedClient()
      .flatMapCompletable { it.submission(submission.id).rxSave(saved) }
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui())
      .subscribeBy(onComplete = SubmissionBookmarkCompleteHandler,
        onError = SubmissionBookmarkFailureHandler(this, saved))
      .addTo(disposables)
  }

  fun onSubmissionVoteChange(vote: VoteDirection) {
    val submission = _submission.value ?: return
    val oldVote = changeSubmissionVoteAndUpdateUI(vote) ?: return
    redditAuthHandler.authenticatedClient()
      .flatMapCompletable { it.submission(submission.id).rxVote(vote) }
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui())
      .subscribeBy(onComplete = SubmissionVoteCompleteHandler,
        onError = SubmissionVoteFailureHandler(this, oldVote))
      .addTo(disposables)
  }

  /**
   * Unlike onCommentVote, the request is sent even when the comment is not in the local list.
   */
  fun onCommentSaveChange(commentId: String, saved: Boolean) {
    changeCommentSaveStateAndUpdateUI(commentId, saved)
    redditAuthHandler.authenticatedClient()
      .flatMapCompletable { it.comment(commentId).rxSave(saved) }
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui())
      .subscribeBy(onComplete = CommentSaveCompleteHandler,
        onError = CommentSaveFailureHandler(this, commentId, saved))
      .addTo(disposables)
  }

  /**
   * If the comment is not in the list, nothing is sent.
   */
  fun onCommentVote(commentId: String, vote: VoteDirection) {
    val oldVote = changeCommentVoteAndUpdateUI(commentId, vote) ?: return
    redditAuthHandler.authenticatedClient()
      .flatMapCompletable { it.comment(commentId).rxVote(vote) }
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui())
      .subscribeBy(onComplete = CommentVoteCompleteHandler,
        onError = CommentVoteFailureHandler(this, commentId, oldVote))
      .addTo(disposables)
  }

  /**
   * clear() disposes every subscription, including the bus subscriptions made in init.
   */
  override fun onCleared() {
    disposables.clear()
  }

  /**
   * parentId keeps the text after the last underscore, so a parentFullName of t3_xyz gives xyz.
   * isAuthorOp is false while no submission is loaded, and children counts only direct replies.
   */
  fun Comment.toNestedComment(depth: Int) = NestedComment(
    id = id,
    fullname = fullName,
    parentId = parentFullName.split("_").last(),
    parentFullName = parentFullName,
    author = author,
    isAuthorOp = author == submission.value?.author,
    flairText = authorFlairText,
    body = body,
    bodyHtml = bodyHtml,
    createdAt = created.time,
    depth = depth,
    score = score,
    children = replies.size,
    vote = vote,
    saved = isSaved
  )

  /**
   * Sent on showLogInDialog to say which action needed a logged-in account.
   */
  enum class AuthenticationRequiredReason {
    HIDE, REPORT, BLOCK_USER
  }
}
