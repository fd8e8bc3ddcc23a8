/*
 * Holds the highlights screen state: a paged list, a progress flag and the current sorting, all
 * exposed as read-only LiveData. Each sorting from the bus is recorded, the repository query is
 * rebuilt through createParams, and the list is emptied. onLoadMore then fetches the next page
 * from the repository chosen by selectedTab and merges it in. onRefresh and onTabSelected restart
 * paging before loading page 1. Rx work runs on the io scheduler, results arrive on the ui
 * scheduler, and every subscription joins the CompositeDisposable that onCleared clears.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gmail.jorgegilcavazos.ballislife.data.firebase.remoteconfig.RemoteConfig
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.data.highlights.FavoriteHighlightsRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.highlights.HighlightsRepository
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Highlight

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.text.SimpleDateFormat
import java.util.Calendar

class HighlightsViewModel(
    private val highlightsRepository: HighlightsRepository,
    private val favoriteHighlightsRepository: FavoriteHighlightsRepository,
    private val schedulerProvider: BaseSchedulerProvider,
    private val disposable: CompositeDisposable,
    private val remoteConfig: RemoteConfig,
    sortingSelectionBus: SortingSelectionBus
) : ViewModel() {

    private val _highlights = MutableLiveData<List<Highlight>>()
    val highlights: LiveData<List<Highlight>> = _highlights

    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean> = _showProgressBar

    /**
     * Starts at TOP_DAY so the init block's createParams call finds a value for its non-null
     * assertions.
     */
    private val _sorting = MutableLiveData(Sorting.TOP_DAY)
    val sorting: LiveData<Sorting> = _sorting

    /**
     * Decides which repository onLoadMore pulls pages from.
     */
    var selectedTab: HighlightsTab = HighlightsTab.HOME

    init {
        // Reset the last index of the favorite highlights.
        favoriteHighlightsRepository.lastIndex = -1

        // Runs after the properties above are set, so sorting already holds TOP_DAY here.
        highlightsRepository.reset(createParams())

        sortingSelectionBus.sorting
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { newSorting ->
                _sorting.value = newSorting
                // Reads _sorting, which is why it is assigned first; the list is emptied but no
                // page is fetched here.
                highlightsRepository.reset(createParams())
                _highlights.value = listOf()
            }
            .addTo(disposable)
    }

    private fun createParams(): HighlightsRepository.Params {
        // Only NEW orders by timestamp; every top sorting orders by score.
        val order = when (sorting.value!!) {
            Sorting.NEW -> HighlightsRepository.OrderBy.TIMESTAMP
            else -> HighlightsRepository.OrderBy.SCORE
        }

        val range = when (sorting.value!!) {
            Sorting.NEW -> null
            Sorting.TOP_DAY -> {
                val dayFormatter = SimpleDateFormat("yyyy-MM-dd")
                val calendar = Calendar.getInstance()
                // Key for the current day in the default time zone and locale.
                val dateKey = dayFormatter.format(calendar.time)
                HighlightsRepository.Range.Day(dateKey)
            }
            Sorting.TOP_WEEK -> {
                val weekFormatter = SimpleDateFormat("w")
                val calendar = Calendar.getInstance()
                // Steps back seven days, so in week 10 the key is "9". The key carries no year.
                calendar.add(Calendar.WEEK_OF_YEAR, -1)
                val dateKey = weekFormatter.format(calendar.time)
                HighlightsRepository.Range.Week(dateKey)
            }
            Sorting.TOP_SEASON -> {
                // The season key comes from remote config, not from the clock.
                val season = remoteConfig.getString("season")
                HighlightsRepository.Range.Season(season)
            }
        }

        return HighlightsRepository.Params(
            orderBy = order,
            range = range
        )
    }

    override fun onCleared() {
        disposable.clear()
    }

    fun onLoadMore(page: Int) {
        // The spinner shows only for a first page on a null or empty list.
        if (page == 1 && highlights.value?.size ?: 0 == 0) {
            _showProgressBar.value = true
        }

        val awaitingHighlights = when (selectedTab) {
            HighlightsTab.HOME -> highlightsRepository.next()
            HighlightsTab.FAVORITES -> favoriteHighlightsRepository.next()
        }

        awaitingHighlights
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onError = { error ->
                    _showProgressBar.value = false
                },
                onSuccess = { newHighlights ->
                    val currentHighlights = highlights.value ?: listOf()
                    _showProgressBar.value = false
                    _highlights.value = (currentHighlights + newHighlights).distinctBy { it.id }
                }
            )
            .addTo(disposable)
    }

    /** Shows the given tab's highlights from their first page. */
    fun onTabSelected(tab: HighlightsTab) {
        selectedTab = tab
        onRefresh()
    }

    /** Drops the loaded highlights and loads the first page again. */
    fun onRefresh() {
        // Resets paging for both repositories, whatever tab is shown.
        favoriteHighlightsRepository.lastIndex = -1
        highlightsRepository.reset(createParams())
        _highlights.value = listOf()
        onLoadMore(1)
    }

    /** Saves a highlight to the favourites, or removes it when it is saved already. */
    fun onSavedChange(highlight: Highlight) {
        val change = if (highlight.saved) {
            favoriteHighlightsRepository.unsave(highlight)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeBy(onComplete = OnUnsavedCompleteListener, onError = OnUnsavedErrorListener)
        } else {
            favoriteHighlightsRepository.save(highlight)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeBy(onComplete = OnSavedCompleteListener, onError = OnSavedErrorListener)
        }
        change.addTo(disposable)
        // Flips the saved flag in the list at once, without waiting for the save or unsave to
        // finish; a null list stays null.
        _highlights.value = highlights.value?.map {
            if (it.id == highlight.id) it.copy(saved = !highlight.saved) else it
        }
    }
}
