/*
 * Hosts the stats page. onCreate takes the view model factory, premium service and Firebase
 * storage from the app component, reads the game id and both teams from the arguments, and asks
 * StatsViewModel to load once. onViewCreated sets the premium-dependent ads and overlay, then
 * observes each stats stream and fills and reveals the matching part of a StatsAndroidView. Each
 * section stays hidden until its first value arrives.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.data.premium.PremiumService
import com.gmail.jorgegilcavazos.ballislife.features.gopremium.GoPremiumActivity
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.google.firebase.storage.FirebaseStorage

/** Page 1 of a game: its box score, leaders, team stats and season records. */
class StatsFragment : Fragment() {

    lateinit var vmFactory: ViewModelProvider.Factory
    lateinit var premiumService: PremiumService
    lateinit var storage: FirebaseStorage
    val vm: StatsViewModel by viewModels { vmFactory }

    lateinit var statsView: StatsView
    lateinit var gameId: String
    lateinit var home: Team
    lateinit var visitor: Team

    override fun onCreate(savedInstanceState: Bundle?) {
        (SwishApplication._appComponent!! as DaggerAppComponent).let {
            // Set before super.onCreate and before the lazy vm is first used below; the !! throws
            // if the app component is not set.
            vmFactory = it.viewModelFactoryProvider.get()
            premiumService = it.premiumServiceProvider.get()
            storage = it.provideFirebaseStorageProvider.get()
        }
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            // A missing game id or team makes these casts throw, so callers must fill all three
            // keys.
            gameId = getString(KEY_GAME_ID) as String
            home = getSerializable(KEY_HOME) as Team
            visitor = getSerializable(KEY_VISITOR) as Team
        }
        // Loading only when there is no saved state keeps a re-created fragment from asking the
        // retained view model to load again.
        if (savedInstanceState == null) vm.loadStats(gameId, home, visitor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        statsView = StatsAndroidView(inflater, container!!, storage)
        return statsView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Premium is read once per view, and all three flags use it: non-premium users get both
        // ads and the overlay, premium users get none.
        val isPremium = premiumService.isPremium()
        statsView.setFirstBannerAdVisibility(!isPremium)
        statsView.setSecondBannerAdVisibility(!isPremium)
        statsView.setStatsPremiumOverlayVisibility(!isPremium)
        statsView.setStatsPremiumOverlayClickListener {
            startActivity(Intent(requireContext(), GoPremiumActivity::class.java))
        }

        vm.showProgressBar.observe(viewLifecycleOwner) { statsView.setProgressBarVisibility(it) }
        vm._home.observe(viewLifecycleOwner) { statsView.setHomeTeam(it) }
        vm._visitor.observe(viewLifecycleOwner) { statsView.setVisitorTeam(it) }
        // One box score value fills the periods, both teams' stats and the table, then reveals the
        // quarter breakdown and the box score together.
        vm._boxScore.observe(viewLifecycleOwner) {
            statsView.setNumberOfPeriods(it.periods)
            statsView.setHomeStats(it.home)
            statsView.setVisitorStats(it.visitor)
            statsView.setBoxScoreData(it)
            statsView.setQtrBreakdownVisibility(true)
            statsView.setBoxScoreVisibility(true)
        }
        vm._leaders.observe(viewLifecycleOwner) {
            statsView.setLeaders(it)
            statsView.setLeadersVisibility(true)
        }
        vm._teamStats.observe(viewLifecycleOwner) {
            statsView.setTeamCategories(it)
            statsView.setTeamCategoriesVisibility(true)
        }
        // Either record alone reveals the season stats block, so the block can show with only one
        // team filled in.
        vm.homeRecord.observe(viewLifecycleOwner) {
            statsView.setHomeTeamRecord(it.wins, it.losses)
            statsView.setHomeTeamSeasonStats(it)
            statsView.setTeamSeasonStatsVisibility(true)
        }
        vm.visitorRecord.observe(viewLifecycleOwner) {
            statsView.setVisitorTeamRecord(it.wins, it.losses)
            statsView.setVisitorTeamSeasonStats(it)
            statsView.setTeamSeasonStatsVisibility(true)
        }
        vm.teamsAdvancedStats.observe(viewLifecycleOwner) {
            statsView.setTeamsAdvancedStats(it)
            statsView.setTeamAdvancedStatsVisibility(true)
        }
    }

    companion object {
        const val KEY_GAME_ID = "KEY_GAME_ID"
        const val KEY_HOME = "KEY_HOME"
        const val KEY_VISITOR = "KEY_VISITOR"
    }
}
