/*
 * Loads the stats page of one game: loadStats subscribes to a box score stream and to both teams'
 * season records, and turns each result into LiveData values for observers. Each box score
 * emission recomputes the team totals and advanced stats, and the leaders when both rosters have
 * players, through getCategoryLeaders and getTeamCategories with the selector objects as stat
 * functions. Record results go through handler objects that write back into this model's public
 * mutable fields. All subscriptions share one CompositeDisposable, which is emptied at each
 * loadStats call and in onCleared.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore.BoxScoreRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.teams.record.TeamSeasonStatsRepository
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.BoxScore
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Category
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Leaders
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Player
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.PlayerStats
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamCategories
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamSeasonStats
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamsAdvancedStats

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamStatCategory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

import kotlin.math.max

/**
 * The injected CompositeDisposable is only ever cleared, not disposed, so it stays usable for the
 * next loadStats call.
 */
class StatsViewModel(
    val boxScoreRepository: BoxScoreRepository,
    val teamSeasonStatsRepository: TeamSeasonStatsRepository,
    val schedulerProvider: BaseSchedulerProvider,
    val disposables: CompositeDisposable
) : ViewModel() {
    val _showProgressBar: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * This is the same object as _showProgressBar, so a write through either name reaches
     * observers of both.
     */
    val showProgressBar: MutableLiveData<Boolean> = _showProgressBar

    val _home = MutableLiveData<Team>()
    val _visitor = MutableLiveData<Team>()
    val _boxScore = MutableLiveData<BoxScore>()
    val _leaders = MutableLiveData<Leaders>()
    val _teamStats = MutableLiveData<TeamCategories>()
    val _teamsAdvancedStats = MutableLiveData<TeamsAdvancedStats>()
    val teamsAdvancedStats: LiveData<TeamsAdvancedStats>
        get() = _teamsAdvancedStats
    val _homeRecord = MutableLiveData<TeamSeasonStats>()
    val homeRecord: LiveData<TeamSeasonStats>
        get() = _homeRecord
    val _visitorRecord = MutableLiveData<TeamSeasonStats>()
    val visitorRecord: LiveData<TeamSeasonStats>
        get() = _visitorRecord

    /**
     * Builds the first initial plus the last name, so fn "Sam" and ln "Cole" give "S. Cole"; a
     * null or empty fn gives the last name alone.
     */
    fun formatPlayerName(stats: PlayerStats): String {
        return if ((stats.fn?.length ?: 0) >= 1) {
            // The length check above means fn is non-null and has at least one character here.
            stats.fn!!.substring(0, 1) + ". ${stats.ln}"
        } else {
            "${stats.ln}"
        }
    }

    /**
     * maxBy picks each team's top player for the stat, the first in list order on a tie; both
     * playerStats lists must be non-empty or the !! throws. The result is null unless both leaders
     * are above zero, so a home best of 12 rebounds against a visitor best of 0 gives null.
     */
    fun getCategoryLeaders(boxScore: BoxScore, statLens: (PlayerStats) -> Int): Category? {
        val homeLeader = boxScore.home.playerStats.maxBy(statLens)!!
        val visitorLeader = boxScore.visitor.playerStats.maxBy(statLens)!!
        val homeStat = statLens(homeLeader)
        val visitorStat = statLens(visitorLeader)
        return if (homeStat > 0 && visitorStat > 0) {
            Category(
                    homePlayer = Player(
                            name = formatPlayerName(homeLeader),
                            id = "${homeLeader.playerId}",
                            amount = homeStat
                    ),
                    visitorPlayer = Player(
                            name = formatPlayerName(visitorLeader),
                            id = "${visitorLeader.playerId}",
                            amount = visitorStat
                    )
            )
        } else {
            null
        }
    }

    /**
     * Clamping attempted to at least 1 turns 0 of 0 into 0 instead of dividing by zero; the cast
     * truncates, so 7 of 9 gives 77.77 and then 77.
     */
    fun getShootingPct(made: Int, attempted: Int): Int {
        val div = made.toFloat() / max(attempted, 1).toFloat()
        return (div * 100).toInt()
    }

    /**
     * Streams the game's box score, from which the quarter scores, leaders and team stats come,
     * and reads both teams' season records.
     */
    fun loadStats(gameId: String, home: Team, visitor: Team) {
        // Teams and the progress flag are set before anything loads, so observers see them at
        // once.
        _home.value = home
        _visitor.value = visitor
        _showProgressBar.value = true
        // Disposing the previous game's subscriptions keeps their late results from overwriting
        // this game's values.
        disposables.clear()
        // The box score is a stream: each onNext recomputes every derived value, and an error only
        // logs and hides the progress bar.
        disposables.add(boxScoreRepository.getBoxScore(gameId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onNext = { boxScore ->
                    _showProgressBar.value = false
                    _boxScore.value = boxScore
                    if (boxScore.home.playerStats.isNotEmpty() && boxScore.visitor.playerStats.isNotEmpty()) {
                        // Leaders need both rosters non-empty, because getCategoryLeaders throws
                        // on an empty list; otherwise _leaders keeps its earlier value.
                        _leaders.value = Leaders(
                            points = getCategoryLeaders(boxScore, PtsStatSelector),
                            rebounds = getCategoryLeaders(boxScore, RebStatSelector),
                            assists = getCategoryLeaders(boxScore, AstStatSelector),
                            blocks = getCategoryLeaders(boxScore, BlkStatSelector),
                            steals = getCategoryLeaders(boxScore, StlStatSelector)
                        )
                    }
                    _teamStats.value = getTeamCategories(boxScore)
                    _teamsAdvancedStats.value = TeamsAdvancedStats(boxScore.home.advancedStats, boxScore.visitor.advancedStats)
                },
                onError = {
                    Timber.e(it)
                    _showProgressBar.value = false
                }
            ))
        // The two records load on their own, and either success also hides the progress bar, so it
        // can go away before the box score arrives.
        disposables.add(teamSeasonStatsRepository.getTeamSeasonStats(home)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(onError = HomeRecordErrorHandler, onSuccess = HomeRecordHandler(this)))
        disposables.add(teamSeasonStatsRepository.getTeamSeasonStats(visitor)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(onError = VisitorRecordErrorHandler, onSuccess = VisitorRecordHandler(this)))
    }

    /** Team totals of the box score; shooting is given as a percentage. */
    fun getTeamCategories(boxScore: BoxScore): TeamCategories {
        // Points come from the teams' scores rather than player sums, and the percentages come
        // from team totals, so 40 made of 85 gives 47, not an average of player percentages.
        val home = boxScore.home.playerStats
        val visitor = boxScore.visitor.playerStats
        // total sums one stat over each roster; pct sums made and attempted for each team and
        // passes them to getShootingPct.
        fun total(stat: (PlayerStats) -> Int) = TeamStatCategory(home.sumOf(stat), visitor.sumOf(stat))
        fun pct(made: (PlayerStats) -> Int, attempted: (PlayerStats) -> Int) = TeamStatCategory(
            getShootingPct(home.sumOf(made), home.sumOf(attempted)),
            getShootingPct(visitor.sumOf(made), visitor.sumOf(attempted))
        )
        return TeamCategories(
            pointsCategory = TeamStatCategory(boxScore.home.score, boxScore.visitor.score),
            reboundsCategory = total(RebStatSelector),
            assistsCategory = total(AstStatSelector),
            blocksCategory = total(BlkStatSelector),
            stealsCategory = total(StlStatSelector),
            tovCategory = total { it.tov },
            fgCategory = pct({ it.fgm }, { it.fga }),
            threePCategory = pct({ it.tpm }, { it.tpa }),
            ftCategory = pct({ it.ftm }, { it.fta })
        )
    }

    /**
     * Clearing here stops pending requests from writing to LiveData after the model is gone.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
