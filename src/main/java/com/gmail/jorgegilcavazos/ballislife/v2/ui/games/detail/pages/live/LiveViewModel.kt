/*
 * Holds the live comments page's state: the candidate thread ids, the shown comment list, view
 * flags and one-shot relays. start() looks up threads, GameThreadsHandler hands them to
 * loadAndShowCommentsOfBestCandidate, and that method shows the newest comments of the chosen
 * submission and then calls streamComments. Failures in the load fall back to streaming with no
 * cutoff. Premium users see streamed comments at once, while others get them in commentsBuffer
 * until refresh(). Text from the comment bus is posted as a reply or as a top-level comment.
 * initDisposables lives until onCleared, startStopDisposables until stop(), and streamDisposables
 * holds the one active stream.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gmail.jorgegilcavazos.ballislife.data.premium.PremiumService
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.data.gamethreads.GameThreadRepository
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.bus.LiveReplyBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.CommentSubmittedBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.CommentingEnabledBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.DelaySelectionBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.LiveComment
import com.jakewharton.rxrelay2.PublishRelay
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.v2.ui.home.ScreenEventConsumer as AuthUpdatesHandler
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.CommentNodeMapper.Companion.REPLIES as CommentNodeFlattener
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import net.zenvora.jraw.http.NetworkException
import net.zenvora.jraw.models.CommentSort
import net.zenvora.jraw.references.CommentsRequest
import timber.log.Timber
import java.util.Date

class LiveViewModel(
    commentSubmittedBus: CommentSubmittedBus,
    delaySelectionBus: DelaySelectionBus,
    private val redditAuthHandler: RedditAuthHandler,
    private val gameThreadRepository: GameThreadRepository,
    private val schedulerProvider: BaseSchedulerProvider,
    private val initDisposables: CompositeDisposable,
    private val startStopDisposables: CompositeDisposable,
    private val streamDisposables: CompositeDisposable,
    private val premiumService: PremiumService,
    val commentingEnabledBus: CommentingEnabledBus,
    private val liveReplyBus: LiveReplyBus
) : ViewModel() {

    /**
     * Read once when the model is built, and used to route streamed comments. streamComments asks
     * premiumService again each time it sets the refresh button.
     */
    val isPremium = premiumService.isPremium()

    /**
     * Holds bare ids, since a "t3_" prefix is added before posting. An empty set marks that no
     * initial load has started yet. It is cleared when no best candidate is found, so the next
     * non-empty thread list triggers a new load.
     */
    val candidateSubmissionIds = mutableSetOf<String>()

    // Fullname of the best candidate, set when its comments are initially loaded.
    private var bestInitialCandidateSubmissionFullname: String? = null

    // Ids of the comments submitted by the user.
    val commentIdsToIgnore = mutableSetOf<String>()

    // Fullname of the submission of the latest streamed comment. It is the preferred target
    // when submitting a comment, before bestInitialCandidateSubmissionFullname.
    private var latestSubmissionFullNameWithIncomingComment: String? = null

    /**
     * If a user is replying to a comment, this variable identifies that comment.
     * Otherwise, it will be null.
     */
    private var replyingTo: String? = null

    /**
     * If the user is not Premium, incoming comments from the stream are not shown right away.
     * Instead, we buffer them here until they are added to the top of the list.
     */
    val commentsBuffer = mutableListOf<LiveComment>()

    /**
     * Starts as an empty list. addCommentToTop also treats a null value as empty.
     */
    private val _comments = MutableLiveData<List<LiveComment>>(arrayListOf())
    val comments: LiveData<List<LiveComment>> = _comments
    /**
     * Fires when posting a top-level comment fails. Failed replies use _postingReplyFailed
     * instead.
     */
    val _somethingWentWrong = PublishRelay.create<Unit>()

    /**
     * Set true only when a delay change reloads comments. It is set false when streaming starts,
     * when no best candidate is found, or when the thread list is empty.
     */
    val _loadingComments = MutableLiveData(false)

    val _noThreadTextVisibility = MutableLiveData(false)
    val noThreadTextVisibility: LiveData<Boolean> = _noThreadTextVisibility

    val _refreshVisible = MutableLiveData(false)
    val refreshVisible: LiveData<Boolean> = _refreshVisible

    val _refreshing = MutableLiveData(false)
    val refreshing: LiveData<Boolean> = _refreshing

    private val _postingReply = PublishRelay.create<Unit>()
    val postingReply: Observable<Unit> = _postingReply

    private val _replyPosted = PublishRelay.create<Unit>()
    val replyPosted: Observable<Unit> = _replyPosted

    private val _postingReplyFailed = PublishRelay.create<Unit>()
    val postingReplyFailed: Observable<Unit> = _postingReplyFailed

    private val _unFocusComment = PublishRelay.create<Unit>()
    val unFocusComment: Observable<Unit> = _unFocusComment

    /**
     * Starts at NONE, which init publishes on the bus, and is replaced by each selection received
     * below.
     */
    var delay: DelaySelectionBus.Delay = DelaySelectionBus.Delay.NONE

    init {
        delaySelectionBus._delaySelections.accept(delay)

        // Kept in initDisposables, so it lasts until onCleared rather than ending on stop().
        initDisposables.add(redditAuthHandler.authUpdates
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(AuthUpdatesHandler(this)))

        initDisposables.add(
            delaySelectionBus.delaySelections
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ delay ->
                    this.delay = delay
                    // A new delay wipes the shown list. The reload happens only if threads are
                    // already known; otherwise the first thread list from GameThreadsHandler
                    // starts the load.
                    _comments.value = listOf()
                    if (candidateSubmissionIds.isNotEmpty()) {
                        _loadingComments.value = true
                        _refreshVisible.value = false
                        // toList() passes a copy, so ids added to the set later do not change this
                        // load.
                        loadAndShowCommentsOfBestCandidate(candidateSubmissionIds.toList())
                    }
                })
        )

        initDisposables.add(commentSubmittedBus.commentSubmitted
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ body ->
                // Read first: the un-focus signal below sets replyingTo back to null.
                val parentId = replyingTo
                // Non-null replyingTo means a reply to that comment; otherwise the text becomes a
                // top-level comment on a submission.
                if (parentId != null) {
                    _postingReply.accept(Unit)
                    _unFocusComment.accept(Unit)
                    // On success the reply's id joins commentIdsToIgnore and replyPosted fires.
                    // Unlike a top-level comment, the reply is not put into the list here.
                    initDisposables.add(
                        redditAuthHandler.authenticatedClient()
                            .flatMap(ReplySubmitter(parentId, body))
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribeBy(
                                onError = { error ->
                                    Timber.d(error, "Failed to submit a comment")
                                    _postingReplyFailed.accept(Unit)
                                },
                                onSuccess = { comment ->
                                    commentIdsToIgnore.add(comment.id)
                                    _replyPosted.accept(Unit)
                                }
                            )
                    )
                } else {
                    // The fallback order is the submission of the latest streamed comment, then
                    // the initial load's pick, then the first stored candidate. For example, with
                    // no stream yet and no pick, candidate "xyz" gives "t3_xyz".
                    val postingTo = latestSubmissionFullNameWithIncomingComment
                        ?: bestInitialCandidateSubmissionFullname
                        ?: candidateSubmissionIds.firstOrNull()?.let { "t3_$it" }
                    // With no candidate at all, postingTo is null and the text is dropped without
                    // any signal.
                    postingTo?.apply {
                        // Drops the first three characters, so "t3_xyz" becomes "xyz".
                        val submissionId = postingTo.substring(3)
                        // On success the comment goes straight to the top even for non-premium
                        // users, and its id joins commentIdsToIgnore. On failure
                        // _somethingWentWrong fires.
                        initDisposables.add(redditAuthHandler.authenticatedClient()
                            .flatMap { client ->
                                Single.create(CommentSubmitter(
                                    client.submission(submissionId), body
                                ))
                            }
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribeBy(
                                onError = { error ->
                                    Timber.d(error, "Failed to submit a comment")
                                    _somethingWentWrong.accept(Unit)
                                },
                                onSuccess = { comment ->
                                    commentIdsToIgnore.add(comment.id)
                                    addCommentToTop(LiveComment(
                                        id = comment.id,
                                        author = comment.author,
                                        flairText = comment.authorFlairText,
                                        body = comment.body,
                                        bodyHtml = comment.bodyHtml,
                                        createdAt = comment.created.time
                                    ))
                                }
                            ))
                    }
                }
            }))
    }

    /**
     * The new comment is placed first, and distinctBy keeps the first item for each id. Adding A2
     * with id "a" to [B, A] gives [A2, B], so the older copy is dropped.
     */
    fun addCommentToTop(comment: LiveComment) {
        _comments.value = (listOf(comment) + (_comments.value ?: arrayListOf()))
            .distinctBy { it.id }
    }

    /**
     * Fetches the candidates and passes them through the selector and the loader; the result's
     * first submission is the chosen one. An error at this stage starts streaming with no cutoff.
     */
    fun loadAndShowCommentsOfBestCandidate(submissionIds: List<String>) {
        // Callers pass the ids of a non-empty thread list or a non-empty candidate set, so an
        // empty list fails at once instead of starting a request.
        if (submissionIds.isEmpty()) {
            throw IllegalStateException("Unexpected empty candidates")
        }

        initDisposables.add(
            redditAuthHandler.authenticatedClient()
                .flatMap(CandidateSubmissionsFetcher(submissionIds))
                .map(BestCandidateSelector)
                .map(BestCandidateCommentsLoader)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeBy(
                    onError = {
                        streamComments()
                    },
                    onSuccess = {submissions ->
                        if (submissions.isNotEmpty()) {
                            val selected = submissions.first()
                            // Saved as the second choice for top-level posts, behind the latest
                            // streamed submission.
                            bestInitialCandidateSubmissionFullname = selected.fullName
                            // A second request asks the chosen submission for comments at depth 1
                            // sorted by NEW. The result is flattened and mapped with this model
                            // before it is shown.
                            initDisposables.add(
                                redditAuthHandler.authenticatedClient()
                                    .flatMap { client -> Single.just(selected.toReference(client)) }
                                    .flatMap { reference ->
                                        Single.just(reference.comments(CommentsRequest(
                                            depth = 1,
                                            sort = CommentSort.NEW
                                        )))
                                    }
                                    .map(CommentNodeFlattener)
                                    .map(CommentListMapper(this))
                                    .subscribeOn(schedulerProvider.io())
                                    .observeOn(schedulerProvider.ui())
                                    .subscribeBy(
                                        onError = { streamComments() },
                                        onSuccess = { comments ->
                                            _comments.value = comments.map {
                                                // The mapped list replaces whatever was shown,
                                                // including comments added while this load ran.
                                                LiveComment(
                                                    id = it.id,
                                                    author = it.author,
                                                    flairText = it.authorFlairText,
                                                    body = it.body,
                                                    bodyHtml = it.bodyHtml,
                                                    createdAt = it.created.time
                                                )
                                            }

                                            // Streamed comments created before the most recent
                                            // initial comment are ignored.
                                            val after: Date? = comments.firstOrNull()?.created
                                            streamComments(after)
                                        }
                                    )
                            )
                        } else {
                            // No submission was selected. Loading stops and the candidates are
                            // forgotten, so a later non-empty thread list counts as an initial
                            // load again.
                            _loadingComments.value = false
                            _refreshVisible.value = false
                            candidateSubmissionIds.clear()
                        }
                    }
                )
        )
    }

    /**
     * CompositeDisposable.clear() disposes every held subscription but leaves each group usable.
     */
    override fun onCleared() {
        initDisposables.clear()
        startStopDisposables.clear()
        streamDisposables.clear()
    }

    /**
     * Stores the target and tells liveReplyBus whether a reply is in progress. Null means no
     * reply.
     */
    fun setReplyingTo(id: String?) {
        replyingTo = id
        if (id == null) {
            liveReplyBus._replyState.accept(LiveReplyBus.LiveReplyState.NotReplying)
        } else {
            liveReplyBus._replyState.accept(LiveReplyBus.LiveReplyState.ReplyingTo(id))
        }
    }

    /**
     * Looks up the game's live threads until stop() and hands each list to GameThreadsHandler.
     */
    fun start(gameTimeUtc: Long, home: Team, visitor: Team) {
        // Each emitted thread list goes to GameThreadsHandler and errors are only logged. The
        // subscription ends on stop().
        startStopDisposables.add(
            gameThreadRepository.findGameCandidateThreads(
                gameTimeUtc, home, visitor, GameThreadRepository.Type.LIVE
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(GameThreadsHandler(this), Consumer { Timber.e(it) })
        )
    }

    fun stop() {
        // Ends only the thread lookup and any pending refresh flush. The comment stream and
        // in-flight posts keep running.
        startStopDisposables.clear()
    }

    /** Moves the comments held back from the stream to the top of the list. */
    fun refresh() {
        // The flush is delivered through the UI scheduler rather than run inline. Because it sits
        // in startStopDisposables, a stop() before delivery cancels it.
        _refreshing.value = true
        startStopDisposables.add(
            Observable.just(0L)
                .observeOn(schedulerProvider.ui())
                .subscribe(LiveCommentFlusher(this))
        )
    }

    /**
     * A null after means no time cutoff for streamed comments. The initial load passes the
     * creation time of its first comment.
     */
    fun streamComments(after: Date? = null) {
        _loadingComments.value = false
        // Only non-premium users need the refresh button, since their comments wait in
        // commentsBuffer.
        _refreshVisible.value = !premiumService.isPremium()
        // Disposing the previous stream first keeps exactly one stream running after reloads and
        // retries.
        streamDisposables.clear()

        // The filter and the mapper both get this model. Each comment that passes updates the
        // latest submission used for top-level posts.
        streamDisposables.add(
            redditAuthHandler.authenticatedClient()
                .flatMapObservable(StreamingCommentsSource)
                .filter(IgnoreBeforePredicate(this, after))
                .flatMap(RateLimitedCommentMapper(this))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeBy(
                    onNext = { comment ->
                        latestSubmissionFullNameWithIncomingComment = comment.submissionFullName
                        if (isPremium) {
                            // Premium users see each comment as it arrives.
                            addCommentToTop(LiveComment(
                                id = comment.id,
                                author = comment.author,
                                flairText = comment.authorFlairText,
                                body = comment.body,
                                bodyHtml = comment.bodyHtml,
                                createdAt = comment.created.time
                            ))
                        } else {
                            // The comment is held until refresh() runs LiveCommentFlusher.
                            commentsBuffer.add(LiveComment(
                                id = comment.id,
                                author = comment.author,
                                flairText = comment.authorFlairText,
                                body = comment.body,
                                bodyHtml = comment.bodyHtml,
                                createdAt = comment.created.time
                            ))
                        }
                    },
                    onError = { error ->
                        if (error is NetworkException && error.res.code == 401) {
                            // On a 401 the stream restarts with the same cutoff and asks
                            // redditAuthHandler for a client again. Any other error ends the
                            // stream without retry.
                            streamComments(after)
                        }
                    },
                    onComplete = {}
                )
        )
    }
}
