/*
 * Keeps a fixed three-row table that is built once in the constructor; later calls only change
 * cell contents. Each team row has 11 cells: index 0 is the logo, 1 the name and record, 2 to 5
 * the quarters, 6 to 9 the overtimes and 10 the total. fill writes indices 2 to 10, and
 * setOTVisibility toggles indices 6 to 9 in all three rows. The record setters format the name
 * stored by the name setters, so names must be set before records.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.qtrbreakdown

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.view.isVisible
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.features.boxscore.TeamQuarterStats

/**
 * The score by quarter: a header row, the visitor's row and the home row. Each team row holds
 * the logo, the name with the record, four quarters, four overtimes and the total.
 */
class QtrBreakdownAndroidView(inflater: LayoutInflater, container: ViewGroup) : QtrBreakdownView {

    private val root: View = inflater.inflate(R.layout.v2_stats_qtr_breakdown_view, container, false)
    private val table: TableLayout = root.findViewById(R.id.statsTable)
    /**
     * row makes index 0 an ImageView here as well, so the header's first string is never shown.
     */
    private val header = row(root.context.resources.getStringArray(R.array.v2_qtr_breakdown_columns).toList())
    /**
     * Eleven blank cells give each team row the same shape as the header before any data arrives.
     */
    private val visitorRow = row(List(11) { "" })
    private val homeRow = row(List(11) { "" })
    private var visitorName = ""
    private var homeName = ""

    init {
        // Rows are shown in the order header, visitor, home; they are added once and never
        // removed.
        listOf(header, visitorRow, homeRow).forEach { table.addView(it) }
    }

    private fun row(cells: List<String>): TableRow = TableRow(root.context).apply {
        cells.forEachIndexed { index, cell ->
            addView(if (index == 0) ImageView(context) else TextView(context).apply {
                text = cell
                val padding = resources.getDimensionPixelSize(R.dimen.v2_stats_cell_padding)
                setPadding(padding, padding, padding, padding)
            })
        }
    }

    /**
     * Throws ClassCastException for index 0, because that cell holds the ImageView.
     */
    private fun cell(row: TableRow, index: Int) = row.getChildAt(index) as TextView

    override fun getRootView(): View = root

    override fun setHomeTeamName(homeTeamName: String) {
        homeName = homeTeamName
        // The name is kept so a later record call can rebuild this cell; a name set after the
        // record overwrites the record text.
        cell(homeRow, 1).text = homeTeamName
    }

    override fun setVisitorTeamName(visitorTeamName: String) {
        visitorName = visitorTeamName
        cell(visitorRow, 1).text = visitorTeamName
    }

    override fun setHomeTeamLogo(resId: Int) {
        (homeRow.getChildAt(0) as ImageView).setImageResource(resId)
    }

    override fun setVisitorTeamLogo(resId: Int) {
        (visitorRow.getChildAt(0) as ImageView).setImageResource(resId)
    }

    override fun setHomeRecord(wins: Int, losses: Int) {
        // Formats the stored homeName with wins and losses; before setHomeTeamName runs, homeName
        // is the empty string.
        cell(homeRow, 1).text = root.context.getString(R.string.v2_team_name_record, homeName, wins, losses)
    }

    override fun setVisitorRecord(wins: Int, losses: Int) {
        cell(visitorRow, 1).text = root.context.getString(R.string.v2_team_name_record, visitorName, wins, losses)
    }

    override fun setOTVisibility(visible: Boolean) {
        // Hides or shows the four overtime columns in all three rows, so headers and values stay
        // aligned; hidden cells keep their text.
        listOf(header, visitorRow, homeRow).forEach { row ->
            (6..9).forEach { row.getChildAt(it).isVisible = visible }
        }
    }

    override fun setHomeTeamQtrByQtrStats(teamQuarterStats: TeamQuarterStats) = fill(homeRow, teamQuarterStats)

    override fun setVisitorTeamQtrByQtrStats(teamQuarterStats: TeamQuarterStats) = fill(visitorRow, teamQuarterStats)

    private fun fill(row: TableRow, stats: TeamQuarterStats) {
        with(stats) {
            // Nine values fill cells 2 through 10: q1 goes to 2, ot1 to 6 and score to 10.
            listOf(q1, q2, q3, q4, ot1, ot2, ot3, ot4, score).forEachIndexed { index, points ->
                cell(row, index + 2).text = points.toString()
            }
        }
    }
}
