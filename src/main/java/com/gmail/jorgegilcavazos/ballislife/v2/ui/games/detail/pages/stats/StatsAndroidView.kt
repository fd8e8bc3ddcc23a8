/*
 * Builds the stats page of a game detail screen by inflating one layout and placing six child
 * views into its containers: quarter breakdown, leaders, team categories, box score, team season
 * and advanced stats. Each StatsView call is forwarded to the matching child, sometimes after a
 * small conversion such as TeamStats to TeamQuarterStats. Every card starts hidden in init and
 * appears only when the caller sets its visibility. Two banner ads are requested at construction.
 * Each banner shows only when the caller has asked for it and its ad has loaded, tracked by a pair
 * of flags per ad that the update methods recombine.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gmail.jorgegilcavazos.ballislife.databinding.V2GameDetailPageStatsViewBinding
import com.gmail.jorgegilcavazos.ballislife.features.boxscore.TeamQuarterStats
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.util.TeamUtils
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.advancedstats.AdvancedStatsAndroidView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.advancedstats.AdvancedStatsView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.boxscore.BoxScoreAndroidView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.boxscore.BoxScoreView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.leaders.LeadersAndroidView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.leaders.LeadersView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.qtrbreakdown.QtrBreakdownAndroidView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.qtrbreakdown.QtrBreakdownView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.teamcategories.TeamStatsAndroidView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.teamcategories.TeamStatsView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.teamseason.TeamSeasonAndroidView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.teamseason.TeamSeasonView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.BoxScore
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Leaders
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamCategories
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamSeasonStats
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamStats
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamsAdvancedStats
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.storage.FirebaseStorage

/**
 * Stats page view that owns its child views and ad banners; storage is handed only to the leaders
 * view.
 */
class StatsAndroidView(
    inflater: LayoutInflater,
    container: ViewGroup,
    storage: FirebaseStorage
) : StatsView {

    /**
     * Inflated with attachToRoot false, so the caller must add getRootView() to the hierarchy
     * itself.
     */
    val bindings: V2GameDetailPageStatsViewBinding =
        V2GameDetailPageStatsViewBinding.inflate(inflater, container, false)
    /**
     * Each child is inflated against the same container without being attached; init adds each
     * child's root to its own slot in the layout.
     */
    val qtrBreakdownView: QtrBreakdownView = QtrBreakdownAndroidView(inflater, container)
    val boxScoreView: BoxScoreView = BoxScoreAndroidView(inflater, container)
    val leadersView: LeadersView = LeadersAndroidView(inflater, container, false, storage)
    val categoriesView: TeamStatsView = TeamStatsAndroidView(inflater, container, false)
    val teamSeasonView: TeamSeasonView = TeamSeasonAndroidView(inflater, container)
    val advancedStatsView: AdvancedStatsView = AdvancedStatsAndroidView(inflater, container)

    /**
     * Per-ad pairs: shouldShow holds the caller's request and Loaded holds the ad result, and a
     * banner is VISIBLE only when both are true.
     */
    var shouldShowFirstAd: Boolean = false
    var firstAdLoaded: Boolean = false
    var shouldShowSecondAd: Boolean = false
    var secondAdLoaded: Boolean = false

    init {
        with (bindings) {
            qtrByQtrScoreContainer
                .addView((qtrBreakdownView as QtrBreakdownAndroidView).getRootView())
            // The overtime column stays hidden until setNumberOfPeriods reports more than four
            // periods.
            qtrBreakdownView.setOTVisibility(false)
            qtrByQtrScoreCard.visibility = View.GONE

            leadersContainer.addView((leadersView as LeadersAndroidView).getRootView())
            // Goes through setLeadersVisibility rather than setting the card directly, so
            // leadersView.hide() also runs.
            setLeadersVisibility(false)

            categoriesContainer.addView((categoriesView as TeamStatsAndroidView).getRootView())
            categoriesCard.visibility = View.GONE

            boxScoreContainer.addView((boxScoreView as BoxScoreAndroidView).getRootView())
            boxScoreCard.visibility = View.GONE

            teamSeasonContainer.addView((teamSeasonView as TeamSeasonAndroidView).getRootView())
            // Uses the setter, which for this card only changes the card visibility.
            setTeamSeasonStatsVisibility(false)

            advancedStatsContainer.addView((advancedStatsView as AdvancedStatsAndroidView).getRootView())
            advancedStatsCard.visibility = View.GONE

            // Resetting the request flags and recomputing before loading ensures both banners
            // start GONE.
            shouldShowFirstAd = false
            updateFirstAdVisibility()
            shouldShowSecondAd = false
            updateSecondAdVisibility()
            bannerAdView1.loadAd(AdRequest.Builder().build())
            bannerAdView2.loadAd(AdRequest.Builder().build())

            // The listener only records the load result; whether the banner appears also depends
            // on the caller's request, so both paths call the same update method.
            bannerAdView1.adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // A failed load clears the flag, so the banner is hidden even if the caller
                    // asked to show it.
                    firstAdLoaded = false
                    updateFirstAdVisibility()
                }

                override fun onAdLoaded() {
                    firstAdLoaded = true
                    updateFirstAdVisibility()
                }
            }

            bannerAdView2.adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    secondAdLoaded = false
                    updateSecondAdVisibility()
                }

                override fun onAdLoaded() {
                    secondAdLoaded = true
                    updateSecondAdVisibility()
                }
            }
        }
    }

    override fun getRootView(): View = bindings.root

    /**
     * Stores the request and recomputes visibility. For example, if this is called with true
     * before the ad loads, the banner stays GONE, and it becomes VISIBLE when onAdLoaded arrives.
     */
    override fun setFirstBannerAdVisibility(shouldShow: Boolean) {
        shouldShowFirstAd = shouldShow
        updateFirstAdVisibility()
    }

    override fun setSecondBannerAdVisibility(shouldShow: Boolean) {
        shouldShowSecondAd = shouldShow
        updateSecondAdVisibility()
    }

    override fun setProgressBarVisibility(visible: Boolean) {
        bindings.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setQtrBreakdownVisibility(visible: Boolean) {
        bindings.qtrByQtrScoreCard.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Hides or shows both the inner leaders view and its surrounding card, keeping the two in
     * step.
     */
    override fun setLeadersVisibility(visible: Boolean) {
        if (visible) {
            leadersView.show()
        } else {
            leadersView.hide()
        }
        bindings.leadersCard.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setTeamCategoriesVisibility(visible: Boolean) {
        bindings.categoriesCard.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setBoxScoreVisibility(visible: Boolean) {
        bindings.boxScoreCard.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setTeamSeasonStatsVisibility(visible: Boolean) {
        bindings.teamSeasonCard.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setTeamAdvancedStatsVisibility(visible: Boolean) {
        bindings.advancedStatsCard.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The team key feeds both the displayed name and the logo lookup. The other children receive
     * the whole Team.
     */
    override fun setHomeTeam(team: Team) {
        with (qtrBreakdownView) {
            setHomeTeamName(team.key)
            setHomeTeamLogo(TeamUtils.getTeamLogo(team.key))
        }
        leadersView.setHomeTeam(team)
        categoriesView.setHomeTeam(team)
        boxScoreView.setHomeTeam(team)
        advancedStatsView.setHomeTeam(team)
    }

    override fun setVisitorTeam(team: Team) {
        with (qtrBreakdownView) {
            setVisitorTeamName(team.key)
            setVisitorTeamLogo(TeamUtils.getTeamLogo(team.key))
        }
        leadersView.setVisitorTeam(team)
        categoriesView.setVisitorTeam(team)
        boxScoreView.setVisitorTeam(team)
        advancedStatsView.setVisitorTeam(team)
    }

    override fun setNumberOfPeriods(periods: Int) {
        // Regulation has four periods, so 4 keeps overtime hidden while 5 (one overtime) shows it.
        qtrBreakdownView.setOTVisibility(periods > 4)
    }

    override fun setHomeTeamRecord(wins: Int, losses: Int) {
        qtrBreakdownView.setHomeRecord(wins, losses)
    }

    override fun setVisitorTeamRecord(wins: Int, losses: Int) {
        qtrBreakdownView.setVisitorRecord(wins, losses)
    }

    override fun setHomeStats(stats: TeamStats) {
        // TeamQuarterStats is built positionally, in the order q1 to q4, ot1 to ot4, then score,
        // so reordering these arguments would shift scores into the wrong columns.
        val homeStats = TeamQuarterStats(
            stats.q1, stats.q2, stats.q3, stats.q4,
            stats.ot1, stats.ot2, stats.ot3, stats.ot4, stats.score
        )
        qtrBreakdownView.setHomeTeamQtrByQtrStats(homeStats)
    }

    override fun setVisitorStats(stats: TeamStats) {
        // Same positional mapping as for the home team.
        val visitorStats = TeamQuarterStats(
            stats.q1, stats.q2, stats.q3, stats.q4,
            stats.ot1, stats.ot2, stats.ot3, stats.ot4, stats.score
        )
        qtrBreakdownView.setVisitorTeamQtrByQtrStats(visitorStats)
    }

    /**
     * A null value is passed through unchanged, and teamSeasonView decides what to display for it.
     */
    override fun setHomeTeamSeasonStats(homeStats: TeamSeasonStats?) =
        teamSeasonView.setHomeStats(homeStats)

    override fun setVisitorTeamSeasonStats(visitorStats: TeamSeasonStats?) =
        teamSeasonView.setVisitorStats(visitorStats)

    /**
     * Splits the combined home and visitor object into two calls on the advanced stats child.
     */
    override fun setTeamsAdvancedStats(advancedStats: TeamsAdvancedStats) {
        advancedStatsView.setHomeStats(advancedStats.home)
        advancedStatsView.setVisitorStats(advancedStats.visitor)
    }

    override fun setLeaders(leaders: Leaders) {
        // Each leader category is optional: a present category fills its row with the home and
        // visitor player, and a null one hides that row.
        leaders.points?.let {
            leadersView.setPointLeaders(it.homePlayer, it.visitorPlayer)
        } ?: leadersView.hidePointLeaders()

        leaders.assists?.let {
            leadersView.setAssistsLeaders(it.homePlayer, it.visitorPlayer)
        } ?: leadersView.hideAssistsLeaders()

        leaders.rebounds?.let {
            leadersView.setReboundsLeaders(it.homePlayer, it.visitorPlayer)
        } ?: leadersView.hideReboundsLeaders()

        leaders.blocks?.let {
            leadersView.setBlocksLeaders(it.homePlayer, it.visitorPlayer)
        } ?: leadersView.hideBlocksLeaders()

        leaders.steals?.let {
            leadersView.setStealsLeaders(it.homePlayer, it.visitorPlayer)
        } ?: leadersView.hideStealsLeaders()
    }

    override fun setTeamCategories(teamCategories: TeamCategories) {
        with (teamCategories) {
            // Forwards nine categories as home and visitor amount pairs, one setter per category,
            // with no conversion here.
            categoriesView.setPointsStats(
                pointsCategory.homeAmount,
                pointsCategory.visitorAmount
            )
            categoriesView.setAssistsStats(
                assistsCategory.homeAmount,
                assistsCategory.visitorAmount
            )
            categoriesView.setReboundsStats(
                reboundsCategory.homeAmount,
                reboundsCategory.visitorAmount
            )
            categoriesView.setBlocksStats(
                blocksCategory.homeAmount,
                blocksCategory.visitorAmount
            )
            categoriesView.setStealsStats(
                stealsCategory.homeAmount,
                stealsCategory.visitorAmount
            )

            categoriesView.setFgStats(
                fgCategory.homeAmount,
                fgCategory.visitorAmount
            )
            categoriesView.set3pStats(
                threePCategory.homeAmount,
                threePCategory.visitorAmount
            )
            categoriesView.setFtStats(
                ftCategory.homeAmount,
                ftCategory.visitorAmount
            )
            categoriesView.setTovStats(
                tovCategory.homeAmount,
                tovCategory.visitorAmount
            )
        }
    }

    override fun setBoxScoreData(boxScore: BoxScore?) {
        // The listener captures this call's boxScore, so each new call replaces the listener and
        // later team switches redraw from the latest data.
        boxScoreView.updateBoxScore(boxScore)
        // Refresh the box score whenever the selected team changes.
        boxScoreView.setOnTeamChangeListener {
            boxScoreView.updateBoxScore(boxScore)
        }
    }

    override fun setStatsPremiumOverlayVisibility(visible: Boolean) {
        // One flag drives the premium overlay on both the team season and advanced stats children.
        teamSeasonView.setGoPremiumOverlayVisibility(visible)
        advancedStatsView.setGoPremiumOverlayVisibility(visible)
    }

    override fun setStatsPremiumOverlayClickListener(listener: () -> Unit) {
        // The same caller callback is wrapped for both children, so tapping either overlay
        // triggers it.
        teamSeasonView.setGoPremiumClickListener { listener() }
        advancedStatsView.setGoPremiumClickListener { listener() }
    }

    /**
     * Recomputed from both flags whenever either changes, so the result does not depend on whether
     * the caller's request or the load callback comes first.
     */
    fun updateFirstAdVisibility() {
        bindings.bannerAdView1.visibility = if (firstAdLoaded && shouldShowFirstAd) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Mirrors the first banner's rule, using the second banner's own pair of flags.
     */
    fun updateSecondAdVisibility() {
        bindings.bannerAdView2.visibility = if (secondAdLoaded && shouldShowSecondAd) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
