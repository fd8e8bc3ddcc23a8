/*
 * Holds the state of a subreddit discussion feed and turns user actions into Reddit API calls.
 * Sort, subreddit, post-option and report buses deliver events on the UI scheduler. A sort change
 * resets the shared paginator, clears both lists and calls loadMore, which builds the paginator
 * from the current subreddit, sort and time period when none exists and appends each fetched page.
 * Stickied recurring threads go to pinnedClassics, and the rest go to submissions with duplicate
 * ids removed. Votes and bookmarks change the list first and undo the change if the request fails,
 * while hide, block and report need a real account and otherwise emit a log-in reason; every
 * subscription is kept in the injected CompositeDisposable and cleared in onCleared.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx.rxBlock
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx.rxHide
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx.rxReport
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx.rxSave
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx.rxSync
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx.rxVote
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.report.ReportThingBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.home.ScreenEventConsumer
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.PinnedClassic
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.PinnedClassicInstance
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.SubmissionPreview
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Subreddit
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import java.util.concurrent.TimeUnit
import net.zenvora.jraw.models.Submission
import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.TimePeriod
import net.zenvora.jraw.models.VoteDirection
import net.zenvora.jraw.oauth.AccountHelper
import net.zenvora.jraw.pagination.DefaultPaginator
import net.zenvora.jraw.pagination.Paginator

/**
 * Only redditAuthHandler, schedulerProvider and disposables are kept as properties; the buses and
 * accountHelper are used only inside init, where their lambdas capture them.
 */
class DiscussViewModel(
    private val redditAuthHandler: RedditAuthHandler,
    sortingSelectionBus: SortingSelectionBus,
    subredditSelectionBus: SubredditSelectionBus,
    postOptionsBus: PostOptionsBus,
    reportThingBus: ReportThingBus,
    accountHelper: AccountHelper,
    private val schedulerProvider: BaseSchedulerProvider,
    private val disposables: CompositeDisposable
) : ViewModel() {

    /**
     * PublishRelay does not replay, so an account update or log-in request emitted before the
     * screen subscribes is lost.
     */
    private val _updateAccountState: PublishRelay<Unit> = PublishRelay.create()
    val updateAccountState: Observable<Unit> = _updateAccountState
    private val _showLogInDialog: PublishRelay<AuthenticationRequiredReason> = PublishRelay.create()
    val showLogInDialog: Observable<AuthenticationRequiredReason> = _showLogInDialog

    /**
     * Exposed as a public JVM field so code outside this class, such as the ScreenEventConsumer
     * built in init, can write it directly.
     */
    @JvmField val _sorting: MutableLiveData<SubredditSort> = MutableLiveData(SubredditSort.HOT)
    val sorting: LiveData<SubredditSort> = _sorting
    private val _timePeriod: MutableLiveData<TimePeriod> = MutableLiveData(TimePeriod.ALL)
    val timePeriod: LiveData<TimePeriod> = _timePeriod
    @JvmField val _subreddit: MutableLiveData<Subreddit> = MutableLiveData(Subreddit.NBA)
    val subreddit: LiveData<Subreddit> = _subreddit
    private val _fans: MutableLiveData<Int> = MutableLiveData()
    val fans: LiveData<Int> = _fans
    @JvmField val _pinnedClassics: MutableLiveData<List<PinnedClassicInstance>> = MutableLiveData()
    val pinnedClassics: MutableLiveData<List<PinnedClassicInstance>> = _pinnedClassics
    @JvmField val _submissions: MutableLiveData<List<SubmissionPreview>> = MutableLiveData()
    val submissions: MutableLiveData<List<SubmissionPreview>> = _submissions
    private val _showProgressBar: MutableLiveData<Boolean> = MutableLiveData()
    val showProgressBar: LiveData<Boolean> = _showProgressBar

    /**
     * A null value means the next loadMore must build a new paginator from the current subreddit,
     * sort and time period.
     */
    var paginator: DefaultPaginator<Submission>? = null

    init {
        // This runs before the selection buses are subscribed, so it uses the default subreddit.
        resetPaginator()

        // Any auth change only pings observers; the account state itself is read elsewhere.
        disposables.add(redditAuthHandler.authUpdates
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe {
                _updateAccountState.accept(Unit)
            })

        disposables.add(sortingSelectionBus.sorting
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { (sorting, timePeriod) ->
                _sorting.value = sorting
                // The bus may send no time period, in which case the paginator default is used
                // instead of keeping the previous value.
                _timePeriod.value = timePeriod ?: Paginator.DEFAULT_TIME_PERIOD
                // Clearing the lists before loadMore(1) makes the list empty, so loadMore shows
                // the progress bar and the new first page replaces the old feed instead of being
                // appended to it.
                resetPaginator()
                _pinnedClassics.value = emptyList()
                _submissions.value = emptyList()
                loadMore(1)
            })

        // Subreddit selections are handled by ScreenEventConsumer, which receives this view model.
        disposables.add(subredditSelectionBus.subreddit
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(ScreenEventConsumer(this)))

        disposables.add(postOptionsBus.options
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { (option, submissionPreview) ->
                if (!accountHelper.isAuthenticated() || accountHelper.isUserless) {
                    // A non-authenticated or userless account changes nothing in the list and only
                    // asks the UI to show the log-in dialog with the matching reason.
                    val reason = when (option) {
                        PostOptionsBus.Option.HIDE -> AuthenticationRequiredReason.HIDE
                        PostOptionsBus.Option.BLOCK -> AuthenticationRequiredReason.BLOCK_USER
                    }
                    _showLogInDialog.accept(reason)
                    return@subscribe
                }

                when (option) {
                    PostOptionsBus.Option.HIDE -> {
                        val newList = _submissions.value.orEmpty().toMutableList()
                        // removeAll returns true only when a matching id was present, so repeated
                        // HIDE events for the same post send at most one hide request.
                        val removed = newList.removeAll { it.id == submissionPreview.id }
                        _submissions.value = newList

                        // If item was removed from list, actually dismiss it in server
                        if (removed) {
                            // The post disappears from the UI at once, whatever the server
                            // answers; onError does nothing, so a failed hide is not undone.
                            disposables.add(redditAuthHandler.authenticatedClient()
                                .flatMapCompletable { reddit ->
                                    reddit.submission(submissionPreview.id).rxHide()
                                }
                                .subscribeOn(schedulerProvider.io())
                                .observeOn(schedulerProvider.ui())
                                .subscribeBy(
                                    onError = { /* For now do nothing */ },
                                    onComplete = {}
                                ))
                        }
                    }
                    PostOptionsBus.Option.BLOCK -> {
                        // Removes every post by that author, not only the selected one; the block
                        // request below is sent even if nothing matched.
                        _submissions.value.orEmpty().toMutableList().apply {
                            removeAll { it.author == submissionPreview.author }
                            _submissions.value = this
                        }

                        disposables.add(redditAuthHandler.authenticatedClient()
                            .flatMapCompletable { reddit ->
                                reddit.user(submissionPreview.author).rxBlock(reddit)
                            }
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribeBy(
                                onError = { /* For now do nothing */ },
                                onComplete = {}
                            ))
                    }
                }
            })

        disposables.add(reportThingBus.reports
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { (type, id, reason) ->
                if (!accountHelper.isAuthenticated() || accountHelper.isUserless) {
                    // Reports from a userless or signed-out account only trigger the log-in dialog
                    // with the REPORT reason.
                    _showLogInDialog.accept(AuthenticationRequiredReason.REPORT)
                    return@subscribe
                }

                // Only submission reports change this list and reach the server here; reports of
                // other thing types are ignored by this subscriber.
                if (type == ReportThingBus.ThingType.SUBMISSION) {
                    val newList = _submissions.value.orEmpty().toMutableList()
                    newList.removeAll { it.id == id }
                    _submissions.value = newList

                    disposables.add(redditAuthHandler.authenticatedClient()
                        .flatMapCompletable { reddit ->
                            reddit.submission(id).rxReport(reddit, reason)
                        }
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribeBy(
                            onError = { /* For now do nothing */ },
                            onComplete = {}
                        ))
                }
            })
    }

    fun changeBookmarkInSubmissionAndUpdateUi(postId: String, isSaved: Boolean) {
        // The same list instance is changed in place and set again, which is enough for LiveData
        // to notify observers; a null list or an unknown id leaves everything unchanged.
        val newList = _submissions.value ?: return
        val index = newList.indexOfFirst { it.id == postId }
        if (index == -1) {
            return
        }
        newList[index].saved = isSaved
        _submissions.value = newList
    }

    /**
     * Returns the vote before the change so the caller can restore it, or null when the list is
     * empty or the post is not in it. Example: a post at UPVOTE changed to DOWNVOTE returns
     * UPVOTE.
     */
    fun changeSubmissionVoteAndUpdateUI(
        postId: String,
        newVote: VoteDirection
    ): VoteDirection? {
        val newList = _submissions.value ?: return null
        val index = newList.indexOfFirst { it.id == postId }
        if (index == -1) {
            return null
        }
        val oldVote = newList[index].vote
        newList[index].vote = newVote
        _submissions.value = newList
        return oldVote
    }

    /**
     * Updates the UI first, then sends the save request; the request is sent even when the post is
     * not in the current list.
     */
    fun onSubmissionBookmarkChange(submissionId: String, saved: Boolean) {
        changeBookmarkInSubmissionAndUpdateUi(submissionId, saved)
        disposables.add(redditAuthHandler.authenticatedClient()
            .flatMapCompletable { reddit ->
                reddit.submission(submissionId).rxSave(saved)
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                // Revert the bookmark in the UI when the request fails
                onError = { changeBookmarkInSubmissionAndUpdateUi(submissionId, !saved) },
                onComplete = {}
            ))
    }

    fun onSubmissionVoteChange(submissionId: String, vote: VoteDirection) {
        // A null result means the post is not shown, so no vote request is sent. Otherwise oldVote
        // is kept for the rollback in onError.
        val oldVote = changeSubmissionVoteAndUpdateUI(submissionId, vote) ?: return
        disposables.add(redditAuthHandler.authenticatedClient()
            .flatMapCompletable { reddit ->
                reddit.submission(submissionId).rxVote(vote)
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                // Restore the previous vote in the UI when the request fails
                onError = { changeSubmissionVoteAndUpdateUI(submissionId, oldVote) },
                onComplete = {}
            ))
    }

    /**
     * Page 1 shows the progress bar only when the list is null or empty, so a first-page load over
     * existing items keeps the current content on screen.
     */
    fun loadMore(page: Int) {
        if (page == 1) {
            if (_submissions.value?.size ?: 0 == 0) {
                _showProgressBar.value = true
            }
        }
        // The paginator that this load reads.
        var pages: DefaultPaginator<Submission>? = null
        // pages is captured by both the Single body and onSuccess, so the staleness check below
        // compares the exact paginator this load read from.
        disposables.add(Single.create<List<SubmissionPreview>> { emitter ->
            try {
                // This `!!` depends on the delaySubscription below, which assigns pages before
                // this block runs. Exceptions thrown here, including a null comment count
                // in toSubmissionPreview, are passed on as the Single's error. tryOnError drops
                // the error if the subscriber is already disposed.
                val listing = pages!!.next()
                // next() runs on the subscribing thread and blocks until the page arrives; a null
                // commentCount makes toSubmissionPreview throw, which the catch turns into the
                // Single's error.
                emitter.onSuccess(listing.toList().map { toSubmissionPreview(it) })
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }
            // Build the paginator first if there is none yet
            .delaySubscription(redditAuthHandler.authenticatedClient().flatMapCompletable {
                // An existing paginator is reused, so successive loadMore calls continue from the
                // page where it stopped.
                pages = paginator
                if (pages != null) {
                    Completable.complete()
                } else {
                    // Building takes the current subreddit, sort and time period at this moment;
                    // their LiveData values are non-null because each has a default at
                    // construction.
                    redditAuthHandler.authenticatedClient().flatMapCompletable { reddit ->
                        Completable.create { emitter ->
                            paginator = reddit.subreddit(_subreddit.value!!.key)
                                .posts()
                                .sorting(_sorting.value!!)
                                .timePeriod(_timePeriod.value!!)
                                .build()
                                .also { pages = it }
                            // Publishing the new paginator to the field before completing lets
                            // onSuccess pass its identity check and lets later pages reuse it.
                            emitter.onComplete()
                        }
                    }
                }
            })
            .delay(300, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onError = { _showProgressBar.value = false },
                onSuccess = {
                    // A new sort, subreddit or refresh has replaced the paginator while this page
                    // loaded, and the load that it started fills the list.
                    if (pages !== paginator) return@subscribeBy
                    val currentList = _submissions.value ?: emptyList()

                    // Split the stickied recurring threads from the regular feed
                    val filteredResult = it.partition {
                        // Matching is case-insensitive substring search on the lowercased title,
                        // and a post must also be stickied to count as pinned.
                        val lowercaseTitle = it.title.lowercase(Locale.getDefault())
                        it.isStickied && (lowercaseTitle.contains("free talk friday") ||
                                lowercaseTitle.contains("trash talk thursday") ||
                                lowercaseTitle.contains("serious next day thread") ||
                                lowercaseTitle.contains("trade talk tuesday") ||
                                lowercaseTitle.contains("self-promotion and fan art") ||
                                lowercaseTitle.contains("shitpost saturday") ||
                                lowercaseTitle.contains("mock draft monday") ||
                                lowercaseTitle.contains("vintage wednesday thread") ||
                                lowercaseTitle.contains("sunday stats thread"))
                    }
                    val pinned = filteredResult.first
                    val notPinned = filteredResult.second

                    if (pinned.isNotEmpty()) {
                        // Set only when this page had pinned posts, so later pages without any
                        // keep the earlier pinned list; only a sort change clears it.
                        _pinnedClassics.value = pinned.map {
                            val pinnedClassic: PinnedClassic
                            val lowercaseTitle = it.title.lowercase(Locale.getDefault())
                            // Branches are checked in order, so a title containing two phrases
                            // maps to the first one listed. Each pinned post matched one of these
                            // same phrases in the partition, so the else branch is never reached
                            // for them.
                            when {
                                lowercaseTitle.contains("free talk friday") -> pinnedClassic =
                                    PinnedClassic.FREE_TALK_FRIDAY
                                lowercaseTitle.contains("trash talk thursday") -> pinnedClassic =
                                    PinnedClassic.TRASH_TALK_THURSDAY
                                lowercaseTitle.contains("serious next day thread") -> pinnedClassic =
                                    PinnedClassic.NEXT_DAY_DISCUSSION
                                lowercaseTitle.contains("trade talk tuesday") -> pinnedClassic =
                                    PinnedClassic.TRADE_TALK_TUESDAY
                                lowercaseTitle.contains("self-promotion and fan art") -> pinnedClassic =
                                    PinnedClassic.SELF_PROMO_FAN_ART
                                lowercaseTitle.contains("shitpost saturday") -> pinnedClassic =
                                    PinnedClassic.SHIT_POST_SATURDAY
                                lowercaseTitle.contains("mock draft monday") -> pinnedClassic =
                                    PinnedClassic.MOCK_DRAFT_MONDAY
                                lowercaseTitle.contains("vintage wednesday thread") -> pinnedClassic =
                                    PinnedClassic.VINTAGE_WEDNESDAY_THREAD
                                lowercaseTitle.contains("sunday stats thread") -> pinnedClassic =
                                    PinnedClassic.SUNDAY_STATS_THREAD
                                else -> throw IllegalStateException(
                                    "Could not match title: $lowercaseTitle"
                                )
                            }
                            // The second argument is the post's comment count, taken from the
                            // preview.
                            PinnedClassicInstance(pinnedClassic, it.comments, it)
                        }
                    }

                    _submissions.value = (currentList + notPinned)
                        .distinctBy { submission -> submission.id }  // filter unique elements
                    _showProgressBar.value = false
                }
            ))
    }

    /**
     * Disposes every pending request and bus subscription so no callback writes LiveData after the
     * view model is gone.
     */
    override fun onCleared() {
        disposables.clear()
    }

    fun resetPaginator() {
        // Nulling paginator also makes any in-flight load stale, because its onSuccess compares
        // its own paginator with this field.
        paginator = null
        // Also fetches the subreddit's current active-account count into fans, using 0 when the
        // server gives none; errors leave fans unchanged.
        disposables.add(redditAuthHandler.authenticatedClient()
            .flatMap { client ->
                client.subreddit(_subreddit.value!!.key).rxSync()
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onError = { /* For now do nothing */ },
                onSuccess = {
                    _fans.value = it.accountsActive ?: 0
                }
            ))
    }

    /**
     * Maps a JRAW Submission to the UI model. The !! on commentCount throws when the count is
     * absent, which fails the whole page in loadMore.
     */
    fun toSubmissionPreview(submission: Submission): SubmissionPreview {
        return SubmissionPreview(
                submission.id,
                submission.fullName,
                submission.title,
                submission.subreddit,
                submission.isStickied,
                submission.score,
                submission.commentCount!!,
                submission.thumbnail,
                submission.embeddedMedia?.oEmbed?.thumbnailUrl,
                submission.isSelfPost,
                submission.selfTextHtml,
                if (submission.isSelfPost) {
                    "https://reddit.com${submission.permalink}"
                } else {
                    // Self posts link to their Reddit permalink on reddit.com, and link posts use
                    // the target URL.
                    submission.url
                },
                submission.author,
                submission.created.time,
                submission.isSaved,
                submission.vote
        )
    }

    /**
     * Tells the log-in dialog which action needed a signed-in, non-userless account.
     */
    enum class AuthenticationRequiredReason {
        HIDE,
        REPORT,
        BLOCK_USER
    }
}
