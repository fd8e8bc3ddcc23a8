/*
 * Holds a user's Reddit history list for a profile screen and loads it page by page. Sort and
 * time-period picks arrive from UserHistorySortingSelectionBus. Each pick stores the new values,
 * drops the shared paginator and empties the list. loadMore waits for the authenticated client and
 * builds a paginator from the current sort if none exists. It then reads the next page on the io
 * scheduler and maps each entry through toContributionPreview. Results merge into contributions on
 * the ui scheduler, and all subscriptions sit in one CompositeDisposable that onCleared clears.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.ContributionPreview

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.models.PublicContribution
import net.zenvora.jraw.models.Submission
import net.zenvora.jraw.models.TimePeriod
import net.zenvora.jraw.models.UserHistorySort
import net.zenvora.jraw.pagination.DefaultPaginator

class ProfileViewModel(
    private val redditAuthHandler: RedditAuthHandler,
    private val schedulerProvider: BaseSchedulerProvider,
    private val disposables: CompositeDisposable,
    sortingSelectionBus: UserHistorySortingSelectionBus
) : ViewModel() {

    /**
     * Starts as NEW with time period ALL, so loadMore's non-null reads of both values hold before
     * any pick arrives.
     */
    private val _sorting = MutableLiveData<UserHistorySort>(UserHistorySort.NEW)
    val sorting: LiveData<UserHistorySort> = _sorting

    private val _timePeriod = MutableLiveData<TimePeriod>(TimePeriod.ALL)
    val timePeriod: LiveData<TimePeriod> = _timePeriod

    val _contributions = MutableLiveData<List<ContributionPreview>>()
    val contributions: LiveData<List<ContributionPreview>> = _contributions

    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean> = _showProgressBar

    /**
     * Shared across loadMore calls so each call continues the same listing; null means the next
     * call builds a fresh one from the current sort and time period.
     */
    var paginator: DefaultPaginator<PublicContribution<*>>? = null

    init {
        sortingSelectionBus
            .sorting
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe {
                _sorting.value = it.first
                _timePeriod.value = it.second
                // Dropping the paginator and emptying the list make the next loadMore start from
                // the first page, and its empty-list check can show the progress bar again.
                paginator = null
                _contributions.value = emptyList()
            }
            .addTo(compositeDisposable = disposables)
    }

    /**
     * stackLevel only decides the progress bar and is passed on unchanged when a stale page is
     * retried.
     */
    fun loadMore(stackLevel: Int) {
        val itemCount = _contributions.value?.size ?: 0

        // For example, stackLevel 1 with an empty list shows the bar, while stackLevel 2 or a list
        // of ten items does not.
        _showProgressBar.value = stackLevel == 1 && itemCount == 0

        // The paginator that this load reads. The pages!! call relies on delaySubscription: this
        // body runs only after the completable below completes, and by then pages is set.
        var pages: DefaultPaginator<PublicContribution<*>>? = null
        // Each call reads one page with next(), so repeated calls walk forward through the same
        // paginator.
        Single.create<List<ContributionPreview>> { emitter ->
            emitter.onSuccess(pages!!.next().map { toContributionPreview(it) })
        }
            // The paginator is built once the authenticated client is available.
            .delaySubscription(
                redditAuthHandler.authenticatedClient()
                    .flatMapCompletable { client ->
                        pages = paginator ?: client.me()
                            .history("overview")
                            .sorting(_sorting.value!!)
                            .timePeriod(_timePeriod.value!!)
                            .build()
                            .also { paginator = it }
                        // Only the side effect of setting pages matters here, so completing at
                        // once lets the delayed Single subscribe.
                        Completable.complete()
                    }
            )
            .delay(300, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onSuccess = {
                    // A new sort or a refresh has replaced the paginator while this page loaded,
                    // so the page is dropped and read again from the new one.
                    if (pages !== paginator) return@subscribeBy loadMore(stackLevel)
                    _showProgressBar.value = false

                    val currentList = _contributions.value.orEmpty()

                    val newList = currentList.plus(it)

                    _contributions.value = newList
                        .distinctBy { preview ->
                            when (preview) {
                                is ContributionPreview.SubmissionPreview -> preview.id
                                is ContributionPreview.CommentPreview -> preview.id
                            }
                        }
                },
                onError = {
                    _showProgressBar.value = false
                }
            ).addTo(disposables)
    }

    /**
     * Clearing disposes the bus subscription and any page load still running, so no LiveData is
     * set after the ViewModel is gone.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Only Submission and Comment are mapped; any other contribution type throws
     * IllegalStateException.
     */
    fun toContributionPreview(contribution: PublicContribution<*>): ContributionPreview {
        return when (contribution) {
            is Submission -> {
                // Null when the post has no embedded media or oEmbed data, so highResThumbnail may
                // be null.
                val thumbnailUrl = contribution.embeddedMedia?.oEmbed?.thumbnailUrl
                ContributionPreview.SubmissionPreview(
                    id = contribution.id,
                    fullname = contribution.fullName,
                    title = contribution.title,
                    isSelf = contribution.isSelfPost,
                    selfText = contribution.selfText,
                    score = contribution.score,
                    comments = contribution.commentCount!!,
                    thumbnail = contribution.thumbnail,
                    highResThumbnail = thumbnailUrl,
                    selfTextHtml = contribution.selfTextHtml,
                    url = if (contribution.isSelfPost) {
                        "https://reddit.com${contribution.permalink}"
                    } else {
                        // Self posts have no outside link, so they point to their reddit.com
                        // permalink instead.
                        contribution.url
                    },
                    author = contribution.author,
                    createdAt = contribution.created.time
                )
            }
            is Comment -> {
                // submissionId keeps the text after the last underscore of the full name, so
                // "t3_abc" gives "abc".
                ContributionPreview.CommentPreview(
                    id = contribution.id,
                    fullname = contribution.fullName,
                    submissionId = contribution.submissionFullName.split("_").last(),
                    author = contribution.author,
                    body = contribution.body,
                    bodyHtml = contribution.bodyHtml,
                    createdAt = contribution.created.time,
                    score = contribution.score,
                    flairText = contribution.authorFlairText
                )
            }
            else -> throw IllegalStateException()
        }
    }
}
