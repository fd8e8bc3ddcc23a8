/*
 * Builds and fills a side-by-side home versus visitor team stats panel. The constructor inflates
 * the team_stats_view layout, looks up its nine category rows, two logos and title, wraps them in
 * a TeamStatsViewBinding and writes each row's label. Callers then set the team logos and pass
 * home/visitor value pairs to the set*Stats methods. Each of those writes both numbers as text and
 * calls fillStatBar twice to size a bar as a fraction of its ConstraintLayout. The bindings field
 * is the only state, and getRootView and getContext read it, so nothing that calls them can run
 * before it is assigned.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.teamcategories

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.TeamStatsCategoryViewBinding
import com.gmail.jorgegilcavazos.ballislife.databinding.TeamStatsViewBinding
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.util.TeamUtils

import androidx.viewbinding.ViewBindings

/**
 * The attachToGroup flag only decides whether the inflated root is added to group. The group is
 * always used as the parent for layout parameters.
 */
class TeamStatsAndroidView(inflater: LayoutInflater, group: ViewGroup, attachToGroup: Boolean) :
        TeamStatsView {

    /**
     * Assigned once in init and never replaced. Every setter and both accessors go through it.
     */
    val bindings: TeamStatsViewBinding

    init {
        // Inflating with attachToRoot false returns the layout's own root rather than group. The
        // later LinearLayout cast and the child lookups rely on that.
        val view = inflater.inflate(R.layout.team_stats_view, group, false)
        // When attaching, the view is added here, before the child lookups. If a lookup then
        // throws, the view is already in group.
        if (attachToGroup) group.addView(view)

        // Fails on the first required child view that is not in the inflated layout.
        fun missing(id: Int): Nothing {
            // The resource name is resolved only to build a readable message, just before the
            // NullPointerException is thrown.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Each category row is found under the root and bound with TeamStatsCategoryViewBinding.
        // Lookups run in the order written, so the first absent ID is the one reported.
        val assistsView: View = ViewBindings.findChildViewById(view, 2131361912) ?: missing(2131361912)
        val assistsCategory = TeamStatsCategoryViewBinding.bind(assistsView)
        val blocksView: View = ViewBindings.findChildViewById(view, 2131361950) ?: missing(2131361950)
        val blocksCategory = TeamStatsCategoryViewBinding.bind(blocksView)
        val fgView: View = ViewBindings.findChildViewById(view, 2131362243) ?: missing(2131362243)
        val fgCategory = TeamStatsCategoryViewBinding.bind(fgView)
        val ftView: View = ViewBindings.findChildViewById(view, 2131362267) ?: missing(2131362267)
        val ftCategory = TeamStatsCategoryViewBinding.bind(ftView)
        // The logos and the title are typed lookups. A view of another class there fails at
        // runtime rather than returning null.
        val homeLogo: ImageView = ViewBindings.findChildViewById(view, 2131362337) ?: missing(2131362337)
        val pointsView: View = ViewBindings.findChildViewById(view, 2131362672) ?: missing(2131362672)
        val pointsCategory = TeamStatsCategoryViewBinding.bind(pointsView)
        val reboundsView: View = ViewBindings.findChildViewById(view, 2131362718) ?: missing(2131362718)
        val reboundsCategory = TeamStatsCategoryViewBinding.bind(reboundsView)
        val stealsView: View = ViewBindings.findChildViewById(view, 2131362833) ?: missing(2131362833)
        val stealsCategory = TeamStatsCategoryViewBinding.bind(stealsView)
        val threePView: View = ViewBindings.findChildViewById(view, 2131362982) ?: missing(2131362982)
        val threePCategory = TeamStatsCategoryViewBinding.bind(threePView)
        val title: TextView = ViewBindings.findChildViewById(view, R.id.title)
                ?: missing(R.id.title)
        val tovView: View = ViewBindings.findChildViewById(view, 2131363016) ?: missing(2131363016)
        val tovCategory = TeamStatsCategoryViewBinding.bind(tovView)
        val visitorLogo: ImageView = ViewBindings.findChildViewById(view, 2131363058) ?: missing(2131363058)

        // The root must be a LinearLayout or this cast throws. The label writes below call
        // getContext, which reads bindings, so they must stay after this assignment.
        bindings = TeamStatsViewBinding(view as LinearLayout, assistsCategory, blocksCategory,
                fgCategory, ftCategory, homeLogo, pointsCategory, reboundsCategory, stealsCategory,
                threePCategory, title, tovCategory, visitorLogo)
        (bindings.pointsCategory.category as TextView).text = getContext().getString(R.string.team_stats_pts)
        (bindings.reboundsCategory.category as TextView).text = getContext().getString(R.string.team_stats_reb)
        (bindings.assistsCategory.category as TextView).text = getContext().getString(R.string.team_stats_ast)
        (bindings.blocksCategory.category as TextView).text = getContext().getString(R.string.team_stats_blk)
        (bindings.stealsCategory.category as TextView).text = getContext().getString(R.string.team_stats_stl)
        (bindings.tovCategory.category as TextView).text = getContext().getString(R.string.team_stats_tov)
        (bindings.fgCategory.category as TextView).text = getContext().getString(R.string.team_stats_fg)
        (bindings.threePCategory.category as TextView).text = getContext().getString(R.string.team_stats_3p)
        (bindings.ftCategory.category as TextView).text = getContext().getString(R.string.team_stats_ft)
    }

    /**
     * Returns the root held by bindings. That root is what goes into group when attachToGroup is
     * true.
     */
    override fun getRootView(): View {
        return bindings.rootView
    }

    /**
     * Takes the context from the inflated root rather than keeping its own copy.
     */
    override fun getContext(): Context {
        return getRootView().context
    }

    /**
     * The logo drawable is picked by TeamUtils from team.key alone. No other Team field is read.
     */
    override fun setHomeTeam(team: Team) {
        bindings.homeLogo.setImageResource(TeamUtils.getTeamLogo(team.key))
    }

    override fun setVisitorTeam(team: Team) {
        bindings.visitorLogo.setImageResource(TeamUtils.getTeamLogo(team.key))
    }

    /**
     * Unlike the other categories, points bars are scaled against the larger of the two values, so
     * the leading team's bar gets fraction 1.0.
     */
    override fun setPointsStats(homeValue: Int, visitorValue: Int) {
        // Example: home 110, visitor 100 gives a leader of 110. The home bar gets 110/110 = 1.0
        // and the visitor bar 100/110 ≈ 0.909.
        val leaderValue = Math.max(homeValue, visitorValue).toFloat()

        // The home value sizes visitorPhoto inside the homePhoto layout. These are the row's field
        // names as they stand.
        fillStatBar(bindings.pointsCategory.homePhoto as ConstraintLayout,
                bindings.pointsCategory.visitorPhoto as View, homeValue, leaderValue)
        // The visitor value sizes visitorPlayer inside the visitorAmount layout.
        fillStatBar(bindings.pointsCategory.visitorAmount as ConstraintLayout,
                bindings.pointsCategory.visitorPlayer as View, visitorValue, leaderValue)

        (bindings.pointsCategory.homePlayer as TextView).text = homeValue.toString()
        (bindings.pointsCategory.homeAmount as TextView).text = visitorValue.toString()
    }

    /**
     * A fixed leader of 100 treats each value as a share of 100. For example, 45 rebounds gives
     * 45/100 = 0.45 of the layout width, whatever the other team has.
     */
    override fun setReboundsStats(homeValue: Int, visitorValue: Int) {
        val leaderValue = 100f

        fillStatBar(bindings.reboundsCategory.homePhoto as ConstraintLayout,
                bindings.reboundsCategory.visitorPhoto as View, homeValue, leaderValue)
        fillStatBar(bindings.reboundsCategory.visitorAmount as ConstraintLayout,
                bindings.reboundsCategory.visitorPlayer as View, visitorValue, leaderValue)

        (bindings.reboundsCategory.homePlayer as TextView).text = homeValue.toString()
        (bindings.reboundsCategory.homeAmount as TextView).text = visitorValue.toString()
    }

    /**
     * Same fixed scale of 100 as rebounds. The home number goes in homePlayer and the visitor
     * number in homeAmount, as in every category setter.
     */
    override fun setAssistsStats(homeValue: Int, visitorValue: Int) {
        val leaderValue = 100f

        fillStatBar(bindings.assistsCategory.homePhoto as ConstraintLayout,
                bindings.assistsCategory.visitorPhoto as View, homeValue, leaderValue)
        fillStatBar(bindings.assistsCategory.visitorAmount as ConstraintLayout,
                bindings.assistsCategory.visitorPlayer as View, visitorValue, leaderValue)

        (bindings.assistsCategory.homePlayer as TextView).text = homeValue.toString()
        (bindings.assistsCategory.homeAmount as TextView).text = visitorValue.toString()
    }

    /**
     * Same pattern as assists. The two bars are sized independently, so each team's value never
     * affects the other's width.
     */
    override fun setBlocksStats(homeValue: Int, visitorValue: Int) {
        val leaderValue = 100f

        fillStatBar(bindings.blocksCategory.homePhoto as ConstraintLayout,
                bindings.blocksCategory.visitorPhoto as View, homeValue, leaderValue)
        fillStatBar(bindings.blocksCategory.visitorAmount as ConstraintLayout,
                bindings.blocksCategory.visitorPlayer as View, visitorValue, leaderValue)

        (bindings.blocksCategory.homePlayer as TextView).text = homeValue.toString()
        (bindings.blocksCategory.homeAmount as TextView).text = visitorValue.toString()
    }

    /**
     * Same fixed 100 scale. With 8 steals the bar gets 8/100 = 0.08 of its layout.
     */
    override fun setStealsStats(homeValue: Int, visitorValue: Int) {
        val leaderValue = 100f

        fillStatBar(bindings.stealsCategory.homePhoto as ConstraintLayout,
                bindings.stealsCategory.visitorPhoto as View, homeValue, leaderValue)
        fillStatBar(bindings.stealsCategory.visitorAmount as ConstraintLayout,
                bindings.stealsCategory.visitorPlayer as View, visitorValue, leaderValue)

        (bindings.stealsCategory.homePlayer as TextView).text = homeValue.toString()
        (bindings.stealsCategory.homeAmount as TextView).text = visitorValue.toString()
    }

    /**
     * Same fixed 100 scale and the same text placement as the other category setters.
     */
    override fun setTovStats(homeValue: Int, visitorValue: Int) {
        val leaderValue = 100f

        fillStatBar(bindings.tovCategory.homePhoto as ConstraintLayout,
                bindings.tovCategory.visitorPhoto as View, homeValue, leaderValue)
        fillStatBar(bindings.tovCategory.visitorAmount as ConstraintLayout,
                bindings.tovCategory.visitorPlayer as View, visitorValue, leaderValue)

        (bindings.tovCategory.homePlayer as TextView).text = homeValue.toString()
        (bindings.tovCategory.homeAmount as TextView).text = visitorValue.toString()
    }

    /**
     * The value is scaled by 100 as given. Whatever number the caller passes is used directly as
     * the bar fraction's numerator.
     */
    override fun setFgStats(homeValue: Int, visitorValue: Int) {
        val leaderValue = 100f

        fillStatBar(bindings.fgCategory.homePhoto as ConstraintLayout,
                bindings.fgCategory.visitorPhoto as View, homeValue, leaderValue)
        fillStatBar(bindings.fgCategory.visitorAmount as ConstraintLayout,
                bindings.fgCategory.visitorPlayer as View, visitorValue, leaderValue)

        (bindings.fgCategory.homePlayer as TextView).text = homeValue.toString()
        (bindings.fgCategory.homeAmount as TextView).text = visitorValue.toString()
    }

    /**
     * Same fixed 100 scale as the field-goal row.
     */
    override fun set3pStats(homeValue: Int, visitorValue: Int) {
        val leaderValue = 100f

        fillStatBar(bindings.threePCategory.homePhoto as ConstraintLayout,
                bindings.threePCategory.visitorPhoto as View, homeValue, leaderValue)
        fillStatBar(bindings.threePCategory.visitorAmount as ConstraintLayout,
                bindings.threePCategory.visitorPlayer as View, visitorValue, leaderValue)

        (bindings.threePCategory.homePlayer as TextView).text = homeValue.toString()
        (bindings.threePCategory.homeAmount as TextView).text = visitorValue.toString()
    }

    /**
     * Same fixed 100 scale. This is the last category setter, matching the nine labels written in
     * init.
     */
    override fun setFtStats(homeValue: Int, visitorValue: Int) {
        val leaderValue = 100f

        fillStatBar(bindings.ftCategory.homePhoto as ConstraintLayout,
                bindings.ftCategory.visitorPhoto as View, homeValue, leaderValue)
        fillStatBar(bindings.ftCategory.visitorAmount as ConstraintLayout,
                bindings.ftCategory.visitorPlayer as View, visitorValue, leaderValue)

        (bindings.ftCategory.homePlayer as TextView).text = homeValue.toString()
        (bindings.ftCategory.homeAmount as TextView).text = visitorValue.toString()
    }


    /**
     * Resizes one bar by rewriting its layout's constraints. The view must be a child of layout
     * with an ID, because ConstraintSet addresses views by ID.
     */
    fun fillStatBar(layout: ConstraintLayout,
            view: View,
            amount: Int,
            leaderValue: Float) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        // Clamping the divisor to at least 1 keeps the fraction finite when the leader is 0. For
        // example, points of 0 and 0 give 0 / 1 = 0.
        val relativePercentage = Math.max(leaderValue, 1f)
        // Int divided by Float yields a Float, so 45 / 100f is 0.45 and not truncated to 0.
        constraintSet.constrainPercentWidth(view.id, amount / relativePercentage)
        // Cloning first keeps the layout's other constraints. Only the percent width changes when
        // the set is applied back.
        constraintSet.applyTo(layout)
    }

}
