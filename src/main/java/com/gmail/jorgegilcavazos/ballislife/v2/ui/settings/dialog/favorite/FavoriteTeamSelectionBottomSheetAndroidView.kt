/*
 * Builds the view for picking a favorite team. It inflates the favorite-team layout, checks that
 * the required children are there, and wraps them in a binding. It then adds one clickable row for
 * each team that Team.nbaTeams() returns. Each row shows the team's logo and full name, and a
 * click hands its Team to the listener that setOnTeamSelectedListener stored last. Clicks made
 * before any listener is set do nothing.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.dialog.favorite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2TeamAlertSelectionBottomSheetViewBinding
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.util.TeamUtils

import androidx.viewbinding.ViewBindings

class FavoriteTeamSelectionBottomSheetAndroidView(
  layoutInflater: LayoutInflater,
  parent: ViewGroup?
) : FavoriteTeamSelectionBottomSheetView {

  val bindings: V2TeamAlertSelectionBottomSheetViewBinding

  override fun getRootView(): View = bindings.root_2

  private var onTeamSelectedListener: ((Team) -> Unit)? = null

  init {
    val view = layoutInflater.inflate(R.layout.v2_favorite_team_selection_bottom_sheet_view, parent, false)

    // Builds the exception thrown below, naming the missing child by its resource name.
    fun missingView(id: Int) =
      NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    // Every child view of the layout is required; fail with its resource name if one is absent.
    val divider: View = ViewBindings.findChildViewById(view, 2131362145)
      ?: throw missingView(2131362145)
    val teamListLayout = (ViewBindings.findChildViewById(view, 2131362909) as LinearLayout?)
      ?: throw missingView(2131362909)
    val title = (ViewBindings.findChildViewById(view, R.id.title) as TextView?)
      ?: throw missingView(R.id.title)
    bindings = V2TeamAlertSelectionBottomSheetViewBinding(view as ConstraintLayout, divider, teamListLayout, title, 1)

    val nbaTeams = Team.nbaTeams()
    nbaTeams.forEach { team: Team ->
      val row = layoutInflater.inflate(R.layout.v2_favorite_team_team_row_view, bindings.teamListLayout, false) as ViewGroup
      row.let {
        it.findViewById<ImageView>(R.id.iv_logo).setImageResource(TeamUtils.getTeamLogo(team.key))
        it.findViewById<TextView>(R.id.tv_fullName).text = team.fullName
        // The listener is looked up at click time, so one set after construction still works for
        // every row.
        it.setOnClickListener { onTeamSelectedListener?.invoke(team) }
      }
      bindings.teamListLayout.addView(row)
    }
  }

  /**
   * Replaces any earlier listener; only one is kept.
   */
  override fun setOnTeamSelectedListener(onTeamSelectedListener: (Team) -> Unit) {
    this.onTeamSelectedListener = onTeamSelectedListener
  }
}
