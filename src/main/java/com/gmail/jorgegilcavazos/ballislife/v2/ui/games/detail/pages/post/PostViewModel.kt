/*
 * Backs the page that shows a game's post-game discussion thread. loadComments runs three nested
 * stages: it finds candidate threads, picks the surviving one with the most comments, and flattens
 * that thread's top-sorted comment tree into NestedComment rows. Results go out through LiveData
 * for comments, loading and snackbar state. A snackbar is Visible only while tab 2 is selected,
 * and tab changes switch it between Visible and Hidden without losing its text. Saves and votes
 * change the UI first and are reverted by the error handlers if the request fails. The disposables
 * container holds lasting subscriptions, while gameThreadDisposable holds only the current load
 * chain.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.data.gamethreads.GameThreadRepository
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx.rxSave
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx.rxVote
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply.ReplyToCommentBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.TabSelectionBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.NestedComment
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.models.CommentSort
import net.zenvora.jraw.models.Submission
import net.zenvora.jraw.models.VoteDirection
import net.zenvora.jraw.references.CommentsRequest
import net.zenvora.jraw.tree.TreeTraversalOrder
import timber.log.Timber

/**
 * The caller supplies both disposable containers; onCleared clears each of them.
 */
class PostViewModel(
    private val gameThreadRepository: GameThreadRepository,
    private val disposables: CompositeDisposable,
    val gameThreadDisposable: CompositeDisposable,
    private val schedulerProvider: BaseSchedulerProvider,
    private val redditAuthHandler: RedditAuthHandler,
    replyToCommentBus: ReplyToCommentBus,
    private val tabSelectionBus: TabSelectionBus
) : ViewModel() {

    /**
     * Has no initial value, so the tab handlers do nothing until a load has set a state.
     */
    @JvmField
    val _snackbarState = MutableLiveData<SnackBarState>()

    @JvmField
    val _loadingComments = MutableLiveData(false)

    /**
     * Save and vote change elements of this list in place, then post the same list again.
     */
    @JvmField
    val _comments = MutableLiveData<List<NestedComment>>(mutableListOf())

    /**
     * PublishRelay replays nothing, so subscribers see only auth updates that arrive after they
     * subscribe.
     */
    @JvmField
    val _updateAccountState = PublishRelay.create<Unit>()

    /**
     * Set only when stage three succeeds, to the chosen thread's id. loadComments does not reset
     * it, so it keeps the previous thread's id during a reload.
     */
    var submissionId: String? = null
        private set

    val snackbarState: LiveData<SnackBarState> = _snackbarState
    val loadingComments: LiveData<Boolean> = _loadingComments
    val comments: LiveData<List<NestedComment>> = _comments

    val updateAccountState: Observable<Unit> = _updateAccountState

    /**
     * All three subscriptions last until onCleared clears disposables.
     */
    init {
        disposables.add(
            tabSelectionBus.onTabSelected
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { tabPosition ->
                    when (tabPosition) {
                        // Tabs 0 and 1 turn a Visible snackbar into a Hidden one with the same
                        // text, so tab 2 can show it again. Gone and unset states are left alone.
                        0, 1 -> {
                            val snackBarState = _snackbarState.value
                            if (snackBarState is SnackBarState.Visible) {
                                _snackbarState.value = SnackBarState.Hidden(
                                    snackBarState.message, snackBarState.actionMessage, snackBarState.showAction
                                )
                            }
                        }
                        // Tab 2 shows a Hidden snackbar again; a Gone state stays gone. Other tab
                        // numbers are ignored.
                        2 -> {
                            val snackBarState = _snackbarState.value
                            if (snackBarState is SnackBarState.Hidden) {
                                _snackbarState.value = SnackBarState.Visible(
                                    snackBarState.message, snackBarState.actionMessage, snackBarState.showAction
                                )
                            }
                        }
                    }
                }
        )

        disposables.add(
            replyToCommentBus.replies
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { reply ->
                    // Show the new reply right below the comment it answers.
                    val comments = _comments.value?.toMutableList() ?: return@subscribe
                    // The parent is matched by fullname, while the save and vote lookups match by
                    // id.
                    val parentIndex = comments.indexOfFirst { it.fullname == reply.parentFullName }
                    if (parentIndex == -1) {
                        // With no matching parent in the list, the reply goes first with depth 0.
                        comments.add(0, reply.toNestedComment(0))
                    } else {
                        // The reply goes right after its parent, ahead of the parent's earlier
                        // children. For example, a parent at index 4 with depth 1 gets its reply
                        // at index 5 with depth 2.
                        comments.add(parentIndex + 1, reply.toNestedComment(comments[parentIndex].depth + 1))
                    }
                    _comments.value = comments
                }
        )

        disposables.add(
            redditAuthHandler.authUpdates
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { _updateAccountState.accept(Unit) }
        )
    }

    /**
     * Finds the first comment whose id equals the argument, sets its saved flag and reposts the
     * list. With no list or no match, nothing changes. Both onSaveChange and
     * SaveChangeErrorHandler call it.
     */
    fun changeCommentSaveStateAndUpdateUI(fullName: String, saved: Boolean) {
        val comments = _comments.value ?: return
        val commentToUpdate = comments.firstOrNull { it.id == fullName } ?: return
        commentToUpdate.saved = saved
        _comments.value = comments
    }

    /**
     * Returns the vote that was replaced, so a failed request can restore it. Returns null, with
     * no change, when the list is unset or no comment matches.
     */
    fun changeCommentVoteAndUpdateUI(fullName: String, direction: VoteDirection): VoteDirection? {
        val comments = _comments.value ?: return null
        val commentToUpdate = comments.firstOrNull { it.id == fullName } ?: return null
        val oldVoteDirection = commentToUpdate.vote
        commentToUpdate.vote = direction
        _comments.value = comments
        return oldVoteDirection
    }

    /** Saves or unsaves a comment at once in the UI, and reverts it if the request fails. */
    fun onSaveChange(commentId: String, saved: Boolean) {
        // The UI changes before the request is sent. The request still goes out even if no comment
        // matched.
        changeCommentSaveStateAndUpdateUI(commentId, saved)
        // If the request fails, SaveChangeErrorHandler sets the opposite of saved.
        disposables.add(redditAuthHandler.authenticatedClient()
            .flatMapCompletable { reddit -> reddit.comment(commentId).rxSave(saved) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onError = SaveChangeErrorHandler(this, commentId, saved),
                onComplete = SaveChangeEmptyAction
            ))
    }

    /** Votes on a comment at once in the UI, and restores the old vote if the request fails. */
    fun onVote(commentId: String, direction: VoteDirection) {
        // A comment missing from the list stops the vote here, so no request is sent.
        val oldVote = changeCommentVoteAndUpdateUI(commentId, direction) ?: return
        // If the request fails, VoteErrorHandler puts oldVote back. Completion needs no action
        // because the UI already shows the new vote.
        disposables.add(redditAuthHandler.authenticatedClient()
            .flatMapCompletable { reddit -> reddit.comment(commentId).rxVote(direction) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onError = VoteErrorHandler(this, commentId, oldVote),
                onComplete = VoteEmptyAction
            ))
    }

    /**
     * Stage one finds candidate threads, stage two inspects them and picks one, and stage three
     * loads its comments. Each stage subscribes to the next from its success handler, and every
     * stage is added to gameThreadDisposable.
     */
    fun loadComments(gameTimeUtc: Long, homeTeam: Team, awayTeam: Team) {
        // Clears the screen before the new load, so earlier comments and messages never mix with
        // the new results.
        _loadingComments.value = true
        _snackbarState.value = SnackBarState.Gone
        _comments.value = emptyList()

        // Cancels a search and its fetches still running from an earlier call, so their results
        // can't land after the new ones.
        gameThreadDisposable.clear()
        // Stage one: the repository's candidate threads of type POST for this game's time and
        // teams.
        gameThreadDisposable.add(
            gameThreadRepository.findGameCandidateThreads(
                gameTimeUtc,
                homeTeam,
                awayTeam,
                GameThreadRepository.Type.POST
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ candidates ->
                    if (candidates.isEmpty()) {
                        // No candidates yet. The "here early" message is Visible only if tab 2 is
                        // the current tab, and Hidden otherwise until tab 2 is selected.
                        _snackbarState.value = when {
                            tabSelectionBus.currentTab == 2 ->
                                SnackBarState.Visible("It looks like you're here early", "Reload", true)
                            else ->
                                SnackBarState.Hidden("It looks like you're here early", "Reload", true)
                        }
                        _loadingComments.value = false
                    } else {
                        // Clears any message and keeps loading set while stages two and three run.
                        _loadingComments.value = true
                        _snackbarState.value = SnackBarState.Gone

                        val candidateIds = candidates.map {
                            it.id
                        }

                        if (candidateIds.isEmpty()) {
                            throw IllegalStateException("Unexpected empty candidates")
                        }

                        // Stage two inspects every candidate. zip emits once every inspection has
                        // succeeded, in candidate order, and any single failure fails the whole
                        // stage with message (15). Removed or deleted threads are dropped, and the
                        // rest are sorted by comment count, largest first. For example, counts 12,
                        // 340 and 0 are ordered 340, 12, 0.
                        gameThreadDisposable.add(
                            redditAuthHandler.authenticatedClient()
                                .flatMap { redditClient ->
                                    Single.zip<Submission, List<Submission>>(
                                        candidateIds.map { id ->
                                            Single.fromCallable { redditClient.submission(id).inspect() }
                                        },
                                        SubmissionArrayMapper
                                    )
                                }
                                .map { submissions ->
                                    submissions.filter { submission -> !submission.isRemovedOrDeleted }
                                }
                                .map { submissions ->
                                    submissions.sortedByDescending { it.commentCount }
                                }
                                .subscribeOn(schedulerProvider.io())
                                .observeOn(schedulerProvider.ui())
                                .subscribeBy(
                                    onError = { throwable ->
                                        Timber.e(throwable)
                                        _loadingComments.value = false
                                        _snackbarState.value = when {
                                            // The same tab check as for every message: Visible on
                                            // tab 2, Hidden elsewhere.
                                            tabSelectionBus.currentTab == 2 ->
                                                SnackBarState.Visible("Something went wrong (15)", "Retry", true)
                                            else ->
                                                SnackBarState.Hidden("Something went wrong (15)", "Retry", true)
                                        }
                                    },
                                    onSuccess = { filteredSubmissions ->
                                        if (filteredSubmissions.isEmpty()) {
                                            // Every candidate was removed or deleted, so this is
                                            // treated like having no thread yet.
                                            _snackbarState.value = when {
                                                tabSelectionBus.currentTab == 2 ->
                                                    SnackBarState.Visible(
                                                        "It looks like you're here early",
                                                        "Reload",
                                                        true
                                                    )
                                                else ->
                                                    SnackBarState.Hidden(
                                                        "It looks like you're here early",
                                                        "Reload",
                                                        true
                                                    )
                                            }
                                            _loadingComments.value = false
                                        } else {
                                            // After the descending sort, this is the thread with
                                            // the most comments.
                                            val candidate = filteredSubmissions.first()

                                            // Stage three fetches the chosen thread's comments and
                                            // flattens the tree in pre-order. That order puts each
                                            // comment directly before its replies.
                                            gameThreadDisposable.add(
                                                redditAuthHandler.authenticatedClient()
                                                    .flatMap { redditClient ->
                                                        Single.just(redditClient.submission(candidate.id))
                                                    }
                                                    .flatMap {
                                                        // Comments are sorted by TOP.
                                                        val commentsRequest = CommentsRequest(
                                                            sort = CommentSort.TOP
                                                        )
                                                        Single.just(it.comments(commentsRequest))
                                                    }
                                                    .map { listingPage -> listingPage.walkTree(TreeTraversalOrder.PRE_ORDER) }
                                                    .map { treeNodes -> treeNodes.iterator() }
                                                    .map { nodes ->
                                                        // The root node holds the submission, only comments are kept.
                                                        val nestedComments = mutableListOf<NestedComment>()
                                                        nodes.forEach { node ->
                                                            val subject = node.subject
                                                            if (subject is Comment) {
                                                                // The node's depth becomes the row's indentation
                                                                // level.
                                                                nestedComments.add(subject.toNestedComment(node.depth))
                                                            }
                                                        }
                                                        nestedComments
                                                    }
                                                    .subscribeOn(schedulerProvider.io())
                                                    .observeOn(schedulerProvider.ui())
                                                    .subscribeBy(
                                                        onError = { throwable ->
                                                            Timber.e(throwable)
                                                            _loadingComments.value = false
                                                            _snackbarState.value = when {
                                                                // Stage three failed. Message (16) tells this
                                                                // failure apart from stage two's (15).
                                                                tabSelectionBus.currentTab == 2 ->
                                                                    SnackBarState.Visible(
                                                                        "Something went wrong (16)",
                                                                        "Retry",
                                                                        true
                                                                    )
                                                                else ->
                                                                    SnackBarState.Hidden(
                                                                        "Something went wrong (16)",
                                                                        "Retry",
                                                                        true
                                                                    )
                                                            }
                                                        },
                                                        onSuccess = { comments ->
                                                            submissionId = candidate.id

                                                            _comments.value = comments
                                                            _loadingComments.value = false
                                                            if (comments.isEmpty()) {
                                                                // A thread with no comments still sets submissionId
                                                                // and shows an invitation. Loading was already
                                                                // cleared above.
                                                                _snackbarState.value =
                                                                    when {
                                                                        tabSelectionBus.currentTab == 2 ->
                                                                            SnackBarState.Visible(
                                                                                "Be the first to comment!",
                                                                                "Reload",
                                                                                true
                                                                            )
                                                                        else -> SnackBarState.Hidden(
                                                                            "Be the first " +
                                                                                "to comment!",
                                                                            "Reload",
                                                                            true
                                                                        )
                                                                    }
                                                            }
                                                        }
                                                    )
                                            )
                                        }
                                    }
                                )
                        )
                    }
                }, { throwable ->
                    Timber.e(throwable)
                    // Stage one failed. It shows a general retry message, with the same tab rule.
                    _loadingComments.value = false
                    _snackbarState.value = when {
                        tabSelectionBus.currentTab == 2 ->
                            SnackBarState.Visible("Something went wrong", "Retry", true)
                        else ->
                            SnackBarState.Hidden("Something went wrong", "Retry", true)
                    }
                })
        )
    }

    /**
     * Clearing both containers stops the long-lived subscriptions and any load still in flight.
     */
    override fun onCleared() {
        disposables.clear()
        gameThreadDisposable.clear()
    }

    /**
     * parentId is the part of parentFullName after its last underscore, for example "t1_abc" gives
     * "abc". children takes replies.size.
     */
    fun Comment.toNestedComment(depth: Int) =
        NestedComment(
            id = id,
            fullname = fullName,
            parentId = parentFullName.split("_").last(),
            parentFullName = parentFullName,
            author = author,
            false,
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
     * Visible is shown now, Hidden holds text to show when tab 2 is selected, and Gone means no
     * message. The tab handlers never bring back a Gone state.
     */
    sealed class SnackBarState {
        data class Visible(
            val message: String,
            val actionMessage: String,
            val showAction: Boolean
        ) : SnackBarState()

        data class Hidden(
            val message: String,
            val actionMessage: String,
            val showAction: Boolean
        ) : SnackBarState()

        object Gone : SnackBarState()
    }
}
