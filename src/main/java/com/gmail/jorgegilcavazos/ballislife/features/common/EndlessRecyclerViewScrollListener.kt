/*
 * Subclasses supply onLoadMore. RecyclerView calls onScrolled on each scroll and after layout
 * changes, and the listener compares the adapter count with the count seen when the last request
 * ended to tell that a page has arrived.
 */
package com.gmail.jorgegilcavazos.ballislife.features.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the last visible row comes within a few rows of the end. The first
 * page is asked for on the first layout. A page is asked for once, until the list grows.
 */
abstract class EndlessRecyclerViewScrollListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    private val visibleThreshold = 5
    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = true

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        // A shrinking count means the list was replaced, so counting starts over; for example, 40
        // items falling to 0 sets the page to 0 and loading to true.
        if (totalItemCount < previousTotalItemCount) {
            resetState()
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // Example: last visible position 36 with 40 items gives 41, which is over 40, so the next
        // page is asked for; at position 35 the sum is 40 and nothing happens.
        if (!loading && layoutManager.findLastVisibleItemPosition() + visibleThreshold > totalItemCount) {
            currentPage++
            loading = true
            onLoadMore(currentPage, totalItemCount, recyclerView)
        }
    }

    fun resetState() {
        currentPage = 0
        previousTotalItemCount = 0
        loading = true
    }
}
