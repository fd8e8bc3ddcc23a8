/*
 * Shows one day's games in a RecyclerView driven by a Groupie GroupAdapter that holds seven
 * sections in a fixed order: a hide-scores card, the games surrounded by four other sections, and
 * trailing empty space. The feed and the no-games text start hidden, and the caller toggles them
 * along with the progress bar and the refresh spinner. Click and refresh listeners sit in nullable
 * fields that are read when an event happens, so they can be set after construction; events that
 * happen before that are ignored. updateGames rebuilds the game items and scrolls to the top only
 * on the first fill.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gmail.jorgegilcavazos.ballislife.databinding.V2GameDayViewBinding
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.item.EmptySpaceItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.item.GameItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.item.HideScoresItem
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class GameDayAndroidView(inflater: LayoutInflater, container: ViewGroup?) : GameDayView {
  /**
   * Inflated with attachToParent false, so the host attaches the root returned by getRootView.
   */
  private val bindings = V2GameDayViewBinding.inflate(inflater, container, false)
  private var onGameClickListener: ((Game) -> Unit)? = null
  private var onRefreshListener: (() -> Unit)? = null
  private val gamesSection: Section
  /**
   * Holds at most one HideScoresItem: showHideScoresCard replaces it and removeHideScoresCard
   * empties the section.
   */
  private val hideScoresSection: Section = Section()

  init {
    gamesSection = Section()
    // section2 to section5 receive no items in this class, so they render nothing here.
    val section2 = Section()
    val section3 = Section()
    val section4 = Section()
    val section5 = Section()

    // Adds empty space at the bottom of the list.
    val emptySpaceSection = Section().apply {
      add(EmptySpaceItem())
    }

    // The order given to addAll is the order on screen: the hide-scores card first, the games
    // third and the empty space last.
    GroupAdapter<GroupieViewHolder>().apply {
      addAll(listOf(
        hideScoresSection,
        section2,
        gamesSection,
        section3,
        section4,
        section5,
        emptySpaceSection,
      ))
      bindings.run {
        noGamesText.isVisible = false
        (recyclerView as RecyclerView).isVisible = false
        (recyclerView as RecyclerView).layoutManager = LinearLayoutManager(context)
        (recyclerView as RecyclerView).adapter = this@apply
        (swipeRefreshLayout as SwipeRefreshLayout).setOnRefreshListener { onRefreshListener?.invoke() }
      }
    }
  }

  override fun getRootView(): View {
    return bindings.root
  }

  override fun removeHideScoresCard() {
    hideScoresSection.clear()
  }

  override fun setFeedVisibility(visible: Boolean) {
    (bindings.recyclerView as RecyclerView).isVisible = visible
  }

  override fun setNoGamesTextVisibility(visible: Boolean) {
    bindings.noGamesText.isVisible = visible
  }

  override fun setOnGameClickListener(onGameClickListener: (Game) -> Unit) {
    this.onGameClickListener = onGameClickListener
  }

  override fun setOnRefreshListener(onRefreshListener: () -> Unit) {
    this.onRefreshListener = onRefreshListener
  }

  override fun setProgressBarVisibility(visible: Boolean) {
    (bindings.progressBar as ProgressBar).isVisible = visible
  }

  override fun setRefreshing(refreshing: Boolean) {
    (bindings.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = refreshing
  }

  override fun showHideScoresCard(
    signInVisible: Boolean,
    subscriptionVisible: Boolean,
    toggleVisible: Boolean,
    toggleChecked: Boolean,
    onCloseClicked: () -> Unit,
    onToggleChecked: (Boolean) -> Unit,
  ) {
    // Updating with a one-item list replaces any earlier card, so repeated calls keep a single
    // card carrying the newest flags and callbacks.
    hideScoresSection.update(
      listOf(
        HideScoresItem(
          signInVisible,
          subscriptionVisible,
          toggleVisible,
          toggleChecked,
          onCloseClicked,
          onToggleChecked
        )
      )
    )
  }

  override fun updateGames(games: List<Game>, showScores: Boolean) {
    // Scroll to top only when the games section was empty before this update.
    val scrollToTop = gamesSection.itemCount == 0

    // Each GameItem captures its own game, and its click lambda reads the listener at click time;
    // noSpoilersMode is the inverse of showScores, so showScores false gives noSpoilersMode true.
    gamesSection.update(games.map { game ->
      GameItem(
        game = game,
        noSpoilersMode = !showScores,
      ) {
        onGameClickListener?.invoke(game)
      }
    })

    if (scrollToTop) {
      (bindings.recyclerView as RecyclerView).scrollToPosition(0)
    }
  }
}
