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

import io.reactivex.disposables.CompositeDisposable

import kotlin.math.max

class StatsViewModel(
    val boxScoreRepository: BoxScoreRepository,
    val teamSeasonStatsRepository: TeamSeasonStatsRepository,
    val schedulerProvider: BaseSchedulerProvider,
    val disposables: CompositeDisposable
) : ViewModel() {
    val _showProgressBar: MutableLiveData<Boolean> = MutableLiveData()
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

    fun formatPlayerName(stats: PlayerStats): String {
        // Uses the first initial plus the last name, so "LeBron"/"James" gives "L. James". A null
        // or empty first name gives the last name alone.
        return if ((stats.fn?.length ?: 0) >= 1) {
            stats.fn!!.substring(0, 1) + ". ${stats.ln}"
        } else {
            "${stats.ln}"
        }
    }

    /**
     * Returns null unless both teams' leaders have a stat above zero. Each team needs at least one
     * player stat line, or the !! after maxBy throws. On a tie, maxBy keeps the first player
     * listed.
     */
    fun getCategoryLeaders(boxScore: BoxScore, statLens: (PlayerStats) -> Int): Category? {
        val homeLeader = boxScore.home.playerStats.maxBy(statLens)!!
        val visitorLeader = boxScore.visitor.playerStats.maxBy(statLens)!!
        val homeStat = statLens(homeLeader)
        val visitorStat = statLens(visitorLeader)
        return if (homeStat > 0 && visitorStat > 0) {
            Category(
                    home = Player(
                            name = formatPlayerName(homeLeader),
                            profileImage = "${homeLeader.playerId}",
                            stat = homeStat
                    ),
                    visitor = Player(
                            name = formatPlayerName(visitorLeader),
                            profileImage = "${visitorLeader.playerId}",
                            stat = visitorStat
                    )
            )
        } else {
            null
        }
    }

    /**
     * Truncates toward zero, so 5 of 9 gives 55, not 56. Zero attempts divide by 1, so the result
     * is 0 and nothing divides by zero.
     */
    fun getShootingPct(made: Int, attempted: Int): Int {
        val div = made.toFloat() / max(attempted, 1).toFloat()
        return (div * 100).toInt()
    }

    /**
     * clear() disposes every pending subscription, so no callback writes into LiveData after this
     * ViewModel is gone.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
