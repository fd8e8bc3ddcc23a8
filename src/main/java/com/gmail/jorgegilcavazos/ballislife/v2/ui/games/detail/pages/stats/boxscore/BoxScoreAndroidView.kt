/*
 * Shows one team's player stat lines in a table, with two buttons that choose the team. selectTeam
 * records the choice in showHome and fires the team-change listener. The table changes only when
 * updateBoxScore runs, and each run rebuilds every row from the side that showHome picks. The init
 * call happens before any listener can be set, so that first switch reaches only the default
 * no-op.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.boxscore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.BoxScore

/** The players' lines of one team at a time; the two buttons switch the team. */
class BoxScoreAndroidView(inflater: LayoutInflater, container: ViewGroup) : BoxScoreView {

    private val root: View = inflater.inflate(R.layout.v2_stats_box_score_view, container, false)
    private val homeButton: Button = root.findViewById(R.id.homeButton)
    private val visitorButton: Button = root.findViewById(R.id.visitorButton)
    private val playersTable: TableLayout = root.findViewById(R.id.playersTable)
    /**
     * Read by updateBoxScore to choose between boxScore.home and boxScore.visitor; the init block
     * starts it on the visitor.
     */
    private var showHome = false
    private var onTeamChangeListener: () -> Unit = {}

    init {
        homeButton.setOnClickListener { selectTeam(home = true) }
        visitorButton.setOnClickListener { selectTeam(home = false) }
        // Runs before setOnTeamChangeListener can be called, so this first selection only sets the
        // buttons' selected state.
        selectTeam(home = false)
    }

    private fun selectTeam(home: Boolean) {
        showHome = home
        homeButton.isSelected = home
        visitorButton.isSelected = !home
        // Fires on every click, even when the team already shown is clicked again; nothing is
        // redrawn until updateBoxScore is called.
        onTeamChangeListener()
    }

    override fun getRootView(): View = root

    override fun setHomeTeam(homeTeam: Team) {
        homeButton.text = homeTeam.key
    }

    override fun setVisitorTeam(visitorTeam: Team) {
        visitorButton.text = visitorTeam.key
    }

    override fun setOnTeamChangeListener(listener: () -> Unit) {
        onTeamChangeListener = listener
    }

    override fun updateBoxScore(boxScore: BoxScore?) {
        // The header row is added before the null check, so a null box score or a missing team
        // leaves only the header in the table.
        playersTable.removeAllViews()
        addRow(root.context.resources.getStringArray(R.array.v2_box_score_columns).toList())
        val team = (if (showHome) boxScore?.home else boxScore?.visitor) ?: return
        team.playerStats.forEach {
            // An empty or null fn gives just ln; otherwise fn's first character and a period come
            // first, so fn "Ab" with ln "Cd" gives "A. Cd".
            val name = if (it.fn.isNullOrEmpty()) "${it.ln}" else "${it.fn.first()}. ${it.ln}"
            // Made and attempted pairs are joined by a hyphen, so fgm 7 and fga 15 give "7-15";
            // the cell order here has to line up with the header strings.
            addRow(listOf(
                name, "${it.min}", "${it.pts}", "${it.reb}", "${it.ast}", "${it.stl}", "${it.blk}",
                "${it.tov}", "${it.fgm}-${it.fga}", "${it.tpm}-${it.tpa}", "${it.ftm}-${it.fta}",
                "${it.pf}", "${it.pm}"
            ))
        }
    }

    private fun addRow(cells: List<String>) {
        val row = TableRow(root.context)
        cells.forEach { cell ->
            row.addView(TextView(root.context).apply {
                text = cell
                val padding = resources.getDimensionPixelSize(R.dimen.v2_stats_cell_padding)
                setPadding(padding, padding, padding, padding)
            })
        }
        playersTable.addView(row)
    }
}
