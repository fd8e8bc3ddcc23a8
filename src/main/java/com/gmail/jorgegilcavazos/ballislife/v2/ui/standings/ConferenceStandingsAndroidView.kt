/*
 * Renders one conference's standings table. Construction builds a fixed header row and an empty
 * row container, and setConferenceStandings fills that container with one inflated row per team.
 * Each call rebuilds every row from scratch, so no per-team state survives between calls. The
 * inflater is kept as a property because rows are inflated long after construction.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.standings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2StandingsConferenceViewBinding
import com.gmail.jorgegilcavazos.ballislife.util.TeamUtils
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.ConferenceStandings

import androidx.viewbinding.ViewBindings

class ConferenceStandingsAndroidView(
    val inflater: LayoutInflater,
    container: ViewGroup?
) : ConferenceStandingsView {

    val bindings: V2StandingsConferenceViewBinding

    init {
        // Nothing is attached here; the root must be a ScrollView for the cast made when the
        // binding is built.
        val view = inflater.inflate(
            R.layout.v2_standings_conference_view,
            container,
            false
        )

        // Required children are resolved in order; the first missing one is reported by its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val gamesBehindHeader = ViewBindings.findChildViewById<TextView>(view, 2131362284) ?: missingView(2131362284)
        val headerRow = ViewBindings.findChildViewById<LinearLayout>(view, 2131362317) ?: missingView(2131362317)
        val lossesHeader = ViewBindings.findChildViewById<TextView>(view, 2131362464) ?: missingView(2131362464)
        val pctHeader = ViewBindings.findChildViewById<TextView>(view, 2131362660) ?: missingView(2131362660)
        val streakHeader = ViewBindings.findChildViewById<TextView>(view, 2131362836) ?: missingView(2131362836)
        val teamHeader = ViewBindings.findChildViewById<TextView>(view, 2131362916) ?: missingView(2131362916)
        // teamRows is the container that setConferenceStandings clears and refills. The header
        // views are looked up so the binding can be built, but nothing below changes them.
        val teamRows = ViewBindings.findChildViewById<LinearLayout>(view, 2131362917) ?: missingView(2131362917)
        val winsHeader = ViewBindings.findChildViewById<TextView>(view, 2131363076) ?: missingView(2131363076)

        bindings = V2StandingsConferenceViewBinding(
            view as ScrollView, gamesBehindHeader, headerRow, lossesHeader,
            pctHeader, streakHeader, teamHeader, teamRows, winsHeader
        )
    }

    override fun getRootView(): View = bindings.root

    override fun setConferenceStandings(standings: ConferenceStandings) {
        // Clearing first stops repeated calls from stacking a second set of rows under the first.
        // An empty team list leaves only the header.
        bindings.teamRows.removeAllViews()

        // Rows follow ascending seed, not list order: teams with seeds 3, 1, 2 produce rows 1, 2,
        // 3. Teams with equal seeds keep their original relative order because sortedBy is stable.
        standings.teams.sortedBy { it.seed }.forEach {
            val container = bindings.teamRows
            // Inflating against the container gives the row that container's layout params, and
            // attachToRoot false leaves the explicit addView on the next line to attach it.
            val view = inflater.inflate(
                R.layout.v2_standings_team_item,
                container,
                false
            )
            container.addView(view)

            // Lookups search only inside this row's view, so ids that equal the header's ids
            // resolve to this row's children and not to the header.
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val teamGamesBehind = ViewBindings.findChildViewById<TextView>(view, 2131362284) ?: missingView(2131362284)
            val teamLogo = ViewBindings.findChildViewById<ImageView>(view, 2131362463) ?: missingView(2131362463)
            val teamLosses = ViewBindings.findChildViewById<TextView>(view, 2131362464) ?: missingView(2131362464)
            val teamWinsLossesPct = ViewBindings.findChildViewById<TextView>(view, 2131362660) ?: missingView(2131362660)
            val teamSeed = ViewBindings.findChildViewById<TextView>(view, 2131362775) ?: missingView(2131362775)
            val teamStreak = ViewBindings.findChildViewById<TextView>(view, 2131362836) ?: missingView(2131362836)
            val teamName = ViewBindings.findChildViewById<TextView>(view, 2131362911) ?: missingView(2131362911)
            val teamWins = ViewBindings.findChildViewById<TextView>(view, 2131363076) ?: missingView(2131363076)

            // seed, wins and losses are converted with toString, while pct, gb and streak are
            // shown exactly as the model's strings, with no formatting.
            teamSeed.text = it.seed.toString()
            // The logo resource is chosen by TeamUtils from the team's key, and the row shows the
            // team's nickName.
            teamLogo.setImageResource(TeamUtils.getTeamLogo(it.team.key))
            teamName.text = it.team.nickName
            teamWins.text = it.wins.toString()
            teamLosses.text = it.losses.toString()
            teamWinsLossesPct.text = it.pct
            teamGamesBehind.text = it.gb
            teamStreak.text = it.streak
        }
    }
}
