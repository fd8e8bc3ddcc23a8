/*
 * Shows a compact scoreboard for one game. The team logos come from the fragment arguments, and
 * the scores and status text come from the view model's game LiveData. onCreate must set the
 * factory and read the arguments before anything touches vm or the team fields. onStart asks the
 * view model to load the game, and onStop clears its disposables, so loading runs only while the
 * fragment is started.
 */
package com.gmail.jorgegilcavazos.ballislife.features.gamethread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.util.TeamUtils
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication

class FollowGamePipFragment : Fragment() {

    lateinit var vmFactory: ViewModelProvider.Factory
    val vm by viewModels<FollowGamePipViewModel> { vmFactory }

    lateinit var gameId: String
    lateinit var homeTeam: Team
    lateinit var visitorTeam: Team

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory is set before super.onCreate because the lazy vm reads vmFactory on first
        // access and would throw if it were still unset.
        vmFactory = (SwishApplication._appComponent!! as DaggerAppComponent).viewModelFactoryProvider.get()
        super.onCreate(savedInstanceState)

        val arguments = requireArguments()

        // Missing or wrongly typed arguments fail here with a cast exception.
        gameId = arguments.getString("GAME_ID_KEY") as String
        homeTeam = arguments.getSerializable("HOME_TEAM_KEY") as Team
        visitorTeam = arguments.getSerializable("VISITOR_TEAM_KEY") as Team
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_follow_game_pip, container, false)


    override fun onStart() {
        super.onStart()
        vm.getGame(gameId)
    }

    override fun onStop() {
        vm.disposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.homeLogo)
            .setImageResource(TeamUtils.getTeamLogo(homeTeam.key))
        requireView().findViewById<ImageView>(R.id.visitorLogo)
            .setImageResource(TeamUtils.getTeamLogo(visitorTeam.key))

        // Observing with viewLifecycleOwner ties updates to the current view, so a recreated view
        // gets its own observer.
        vm.game.observe(viewLifecycleOwner, Observer { game ->
            requireView().findViewById<TextView>(R.id.homeScoreText)
                .text = game.homeScore.toString()
            requireView().findViewById<TextView>(R.id.visitorScoreText)
                .text = game.visitorScore.toString()
            requireView().findViewById<TextView>(R.id.gameStatus)
                .text = when {
                // The checks run in order, so pre-game wins over final or halftime. Otherwise
                // period 3 with clock 5:12 shows "Q3 - 5:12".
                game.isPreGame -> game.startTime
                game.isFinal -> "FINAL"
                game.isHalftime -> "Halftime"
                else -> "Q${game.period} - ${game.clock}"
            }
        })
    }

}
