/*
 * Shows the games of one calendar day and keeps them in step with the no-spoilers setting. The
 * fragment takes its day from its arguments and asks GameDayViewModel to stream that day's games
 * between onStart and onStop. It renders the LiveData the view model exposes through GameDayView.
 * HideScoresChangeBus links all day pages: a toggle on one page saves the mode, then every page
 * redraws its games and card. Tapping a game replaces the activity content with
 * GameDetailFragment.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.dagger.module.AppModule_ProvideContextFactory
import com.gmail.jorgegilcavazos.ballislife.data.local.LocalRepository
import com.gmail.jorgegilcavazos.ballislife.data.premium.PremiumService
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.util.HideScoresChangeBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.GameDetailFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Calendar

/**
 * One page of the games pager: the games of the day given in KEY_DATE.
 */
class GameDayFragment : Fragment() {
  lateinit var vmFactory: ViewModelProvider.Factory
  lateinit var localRepository: LocalRepository
  lateinit var premiumService: PremiumService
  lateinit var hideScoresChangeBus: HideScoresChangeBus
  lateinit var disposables: CompositeDisposable
  lateinit var gameDayView: GameDayView
  private val vm: GameDayViewModel by viewModels { vmFactory }
  private val day = Calendar.getInstance()

  /**
   * Dependencies are read from the app component before super.onCreate, so every lateinit field is
   * set before any later callback uses it. vm resolves lazily through vmFactory on first access.
   * The component must already exist, or the !! throws.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    val component = SwishApplication._appComponent!! as DaggerAppComponent
    vmFactory = component.viewModelFactoryProvider.get()
    localRepository = component.appLocalRepositoryProvider.get()
    premiumService = component.premiumServiceProvider.get()
    hideScoresChangeBus = component.hideScoresChangeBusProvider.get()
    disposables = AppModule_ProvideContextFactory.provideCompositeDisposables(component.dataModule)
    super.onCreate(savedInstanceState)
    // requireArguments throws when no arguments were set, so the fragment should be built with
    // newInstance.
    day.timeInMillis = requireArguments().getLong(KEY_DATE)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    gameDayView = GameDayAndroidView(inflater, container)
    return gameDayView.rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    gameDayView.setOnGameClickListener { openGame(it) }
    gameDayView.setOnRefreshListener { vm.refresh(day) }
    // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and are
    // registered again for a recreated view.
    vm.loading.observe(viewLifecycleOwner) { gameDayView.setProgressBarVisibility(it) }
    vm.refreshing.observe(viewLifecycleOwner) { gameDayView.setRefreshing(it) }
    vm.games.observe(viewLifecycleOwner) { showGames(it) }

    // On each mode switch the current games are redrawn with the new score visibility. The card is
    // also redrawn so its toggle matches, unless the card was closed.
    hideScoresChangeBus.noSpoilersChanges
      .subscribe {
        vm.games.value?.let { games -> showGames(games) }
        if (hideScoresChangeBus._cardClosed.value != true) showHideScoresCard()
      }
      .addTo(disposables)
    // cardClosed replays its latest value on subscribe, so a new view gets false at first and
    // shows the card, or gets true and removes it.
    hideScoresChangeBus.cardClosed
      .subscribe { closed ->
        if (closed) gameDayView.removeHideScoresCard() else showHideScoresCard()
      }
      .addTo(disposables)
  }

  override fun onStart() {
    super.onStart()
    vm.start(day)
  }

  override fun onStop() {
    vm.stop()
    super.onStop()
  }

  override fun onDestroyView() {
    // clear, not dispose, keeps the same CompositeDisposable usable when the view is created
    // again.
    disposables.clear()
    super.onDestroyView()
  }

  private fun showGames(games: List<Game>) {
    // An empty list hides the feed and shows the no-games text; scores are shown only while
    // no-spoilers mode is off.
    gameDayView.setFeedVisibility(games.isNotEmpty())
    gameDayView.setNoGamesTextVisibility(games.isEmpty())
    gameDayView.updateGames(games, !localRepository.noSpoilersModeEnabled())
  }

  /**
   * Hiding scores is a premium feature: others see the card's subscription note instead of the toggle.
   */
  private fun showHideScoresCard() {
    val premium = premiumService.isPremium()
    // Example: a non-premium user gets (false, true, false, mode), so the note shows and the
    // toggle is hidden. Closing pushes true to cardClosed, which every page observes.
    gameDayView.showHideScoresCard(
      false,
      !premium,
      premium,
      localRepository.noSpoilersModeEnabled(),
      { hideScoresChangeBus._cardClosed.accept(true) },
      { checked ->
        localRepository.saveNoSpoilersMode(checked)
        // The mode is saved before it is published, because subscribers call showGames, which
        // reads it back from localRepository.
        hideScoresChangeBus._noSpoilersChanges.accept(checked)
      }
    )
  }

  private fun openGame(game: Game) {
    val gameDetailFragment = GameDetailFragment().apply {
      arguments = bundleOf(
        "KEY_GAME_ID" to game.id,
        "KEY_GAME_TIME_UTC" to game.timeUtc,
        "KEY_HOME" to Team.fromKey(game.home.abbr),
        "KEY_VISITOR" to Team.fromKey(game.visitor.abbr),
        "KEY_HAS_GAME_ENDED" to (game.status is Game.Status.PostGame)
      )
    }
    // The detail replaces the whole activity content and goes on the back stack, so Back returns
    // to this page.
    requireActivity().supportFragmentManager.beginTransaction()
      .replace(android.R.id.content, gameDetailFragment, "GAME_DETAIL_FRAGMENT_TAG")
      .addToBackStack(null)
      .commit()
  }

  companion object {
    private const val KEY_DATE = "KEY_DATE"

    fun newInstance(day: Calendar) = GameDayFragment().apply {
      arguments = bundleOf(KEY_DATE to day.timeInMillis)
    }
  }
}
