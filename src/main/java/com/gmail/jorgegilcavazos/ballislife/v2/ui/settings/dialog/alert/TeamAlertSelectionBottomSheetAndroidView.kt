/*
 * Builds the team alert picker for a bottom sheet. It inflates the sheet layout, then adds one row
 * per team from Team.nbaTeams(), each with a logo, the full name and a checkbox. The checkbox
 * starts checked for teams in selectedTeams. Toggles are reported as (team, checked) to the
 * listener set through setOnTeamSelectionChangedListener. The view keeps no selection of its own,
 * and the caller attaches getRootView().
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.dialog.alert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2TeamAlertSelectionBottomSheetViewBinding
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.util.TeamUtils

import androidx.viewbinding.ViewBindings

class TeamAlertSelectionBottomSheetAndroidView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    selectedTeams: Set<Team>
) : TeamAlertSelectionBottomSheetView {
    private lateinit var onTeamSelectionChangedListener: (Team, Boolean) -> Unit

    /**
     * Declared before init, so it is built first. Passing container with false uses it only for
     * layout params and does not attach the view.
     */
    private val bindings: V2TeamAlertSelectionBottomSheetViewBinding = run {
        val view = inflater.inflate(
            R.layout.v2_team_alert_selection_bottom_sheet_view,
            container,
            false
        )
        val divider = ViewBindings.findChildViewById<View>(view, 2131362145)
            ?: missingView(view, 2131362145)
        val teamListLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362909)
            ?: missingView(view, 2131362909)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: missingView(view, R.id.title)
        V2TeamAlertSelectionBottomSheetViewBinding(view as ConstraintLayout, divider, teamListLayout, title)
    }

    init {
        for (team: Team in Team.nbaTeams()) {
            val teamRow = inflater.inflate(
                R.layout.v2_team_alert_team_row_view,
                bindings.teamListLayout,
                false
            ) as ViewGroup
            teamRow.findViewById<ImageView>(R.id.team_image).setImageResource(
                TeamUtils.getTeamLogo(team.key)
            )
            teamRow.findViewById<TextView>(R.id.team_name).text = team.fullName
            teamRow.findViewById<CheckBox>(R.id.checkbox)
                .apply {
                    // The checked state is set before the listener, so the initial state is not
                    // reported. The listener reads the lateinit field, so a toggle made before
                    // setOnTeamSelectionChangedListener is called throws.
                    isChecked = team in selectedTeams
                    setOnCheckedChangeListener { _, checked ->
                        onTeamSelectionChangedListener.invoke(team, checked)
                    }
                }

            bindings.teamListLayout.addView(teamRow)
        }
    }

    /**
     * Returns Nothing, so a failed lookup throws with the resource name instead of yielding null.
     */
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun getRootView(): View {
        return bindings.root
    }

    override fun setOnTeamSelectionChangedListener(listener: (team: Team, selected: Boolean) -> Unit) {
        onTeamSelectionChangedListener = listener
    }

    override fun setTitle(title: String) {
        bindings.title.text = title
    }
}
