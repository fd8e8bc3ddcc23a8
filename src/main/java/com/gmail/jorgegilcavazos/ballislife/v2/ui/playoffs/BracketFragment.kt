/*
 * Shows today's playoff series standings as plain text on the Playoffs page. `onCreate` pulls the
 * repository and schedulers from the app component, and `onViewCreated` asks the repository for
 * today's games once. The games are fetched on the io scheduler and handled on the ui scheduler.
 * Each game with a series summary becomes one line, and an empty result or a failure shows the
 * empty-state string instead. The one subscription is held in `disposables`, which `onDestroyView`
 * clears.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.playoffs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.GameRepository
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar

/** The Playoffs page: the series standing of each of today's playoff games. */
class BracketFragment : Fragment() {
    lateinit var gameRepository: GameRepository
    lateinit var schedulerProvider: BaseSchedulerProvider
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are taken before `super.onCreate` so they are set before any later callback
        // uses them; `!!` throws if the app component was never built.
        val component = SwishApplication._appComponent!! as DaggerAppComponent
        gameRepository = component.provideGameRepositoryProvider.get()
        schedulerProvider = component.schedulerProvider.get()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.v2_playoffs_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val seriesView = view.findViewById<TextView>(R.id.playoffSeries)
        // Games without a series summary are dropped by `mapNotNull`, so a day of regular-season
        // games yields an empty list; a game with visitor 3 wins and home 2 wins reads "Visitor 3
        // - 2 Home", using the nicknames.
        gameRepository.getDayGamesOnce(Calendar.getInstance())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ games ->
                    val series = games.mapNotNull { game ->
                        game.seriesSummary?.let {
                            "${game.visitor.nickName} ${it.visitorWins} - ${it.homeWins} ${game.home.nickName}"
                        }
                    }
                    // Lines are joined with newlines, so three series fill three lines of the one
                    // TextView.
                    seriesView.text =
                            if (series.isEmpty()) getString(R.string.v2_playoffs_empty)
                            else series.joinToString("\n")
                }, {
                    // On a load error the empty text is shown, which looks the same as having no
                    // series, and the error is not reported further.
                    seriesView.text = getString(R.string.v2_playoffs_empty)
                })
                .also { disposables.add(it) }
    }

    override fun onDestroyView() {
        // `clear` (not `dispose`) stops the pending load so its callbacks never touch a destroyed
        // view, and it leaves the composite usable for the next view.
        disposables.clear()
        super.onDestroyView()
    }
}
