/*
 * Builds a two-column panel comparing the two teams' season stats. The constructor inflates the
 * layout, resolves every child view into a V2StatsTeamSeasonViewBinding and labels each category
 * row once. After that, setHomeStats and setVisitorStats each fill only their own column of the
 * same rows from a TeamSeasonStats. The two calls can therefore come in either order, and a repeat
 * call overwrites only that side's earlier values. A premium box can be shown, hidden and given a
 * click handler through the other TeamSeasonView methods.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.teamseason

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2StatsAdvancedStatsItemViewBinding
import com.gmail.jorgegilcavazos.ballislife.databinding.V2StatsTeamSeasonViewBinding
import com.gmail.jorgegilcavazos.ballislife.util.TeamUtils
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamSeasonStats

class TeamSeasonAndroidView(inflater: LayoutInflater, parent: ViewGroup) :
    TeamSeasonView {

  /**
   * Holds every child view and is assigned exactly once in init, so every override below relies on
   * the constructor having finished.
   */
  val bindings: V2StatsTeamSeasonViewBinding

  init {
    // Inflated with attachToRoot false, so the view is not added to parent here and the caller
    // places getRootView() itself; parent still supplies the layout params used during inflation.
    val view = inflater.inflate(R.layout.v2_stats_team_season_view, parent, false)

    // Finds a child the layout must contain, failing with the id's resource name otherwise.
    fun <T : View> requireView(id: Int): T =
        ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id))

    // Each stat row is an included item layout bound by V2StatsAdvancedStatsItemViewBinding, which
    // gives it a category label plus homeValue and visitorValue text cells. A missing id stops
    // construction with a NullPointerException naming the resource.
    val avgPointDiff = V2StatsAdvancedStatsItemViewBinding.bind(requireView(2131361923))
    val awayRecord = V2StatsAdvancedStatsItemViewBinding.bind(requireView(2131361924))
    val contentLayout = requireView<FrameLayout>(2131361951)
    val conferenceRecord = V2StatsAdvancedStatsItemViewBinding.bind(requireView(2131362077))
    val divisionRecord = V2StatsAdvancedStatsItemViewBinding.bind(requireView(2131362146))
    val homeLogo = requireView<ImageView>(2131362337)
    val homeRecord = V2StatsAdvancedStatsItemViewBinding.bind(requireView(2131362341))
    val lastTenCategory = V2StatsAdvancedStatsItemViewBinding.bind(requireView(2131362404))
    val oppPpgCategory = V2StatsAdvancedStatsItemViewBinding.bind(requireView(2131362637))
    val pctCategory = V2StatsAdvancedStatsItemViewBinding.bind(requireView(2131362659))
    val ppgCategory = V2StatsAdvancedStatsItemViewBinding.bind(requireView(2131362684))
    val premiumBox = requireView<FrameLayout>(2131362688)
    val recordCategory = V2StatsAdvancedStatsItemViewBinding.bind(requireView(2131362720))
    val streakCategory = V2StatsAdvancedStatsItemViewBinding.bind(requireView(2131362835))
    val title = requireView<TextView>(R.id.title)
    val visitorLogo = requireView<ImageView>(2131363058)

    // The cast requires the layout's root to be a LinearLayout, and any other root type throws
    // ClassCastException here. The argument order must match the binding constructor's parameter
    // order.
    bindings = V2StatsTeamSeasonViewBinding(
        view as LinearLayout,
        avgPointDiff,
        awayRecord,
        contentLayout,
        conferenceRecord,
        divisionRecord,
        homeLogo,
        homeRecord,
        lastTenCategory,
        oppPpgCategory,
        pctCategory,
        ppgCategory,
        premiumBox,
        recordCategory,
        streakCategory,
        title,
        visitorLogo
    )

    // Labels are set only here and the stat setters never touch them, so only the value cells
    // change between updates.
    bindings.apply {
      recordCategory.category.setText(getContext().getString(R.string.stats_season_team_record))
      pctCategory.category.setText(getContext().getString(R.string.stats_season_team_win_pct))
      streakCategory.category.setText(getContext().getString(R.string.stats_season_team_streak))
      lastTenCategory.category.setText(getContext().getString(R.string.stats_season_team_last_ten))
      ppgCategory.category.setText(getContext().getString(R.string.stats_season_team_ppg))
      oppPpgCategory.category.setText(getContext().getString(R.string.stats_season_team_opp_ppg))
      avgPointDiff.category.setText(getContext().getString(R.string.stats_season_team_avg_point_dif))
      divisionRecord.category.setText(getContext().getString(R.string.stats_season_team_division))
      conferenceRecord.category.setText(getContext().getString(R.string.stats_season_team_conference))
      homeRecord.category.setText(getContext().getString(R.string.stats_season_team_home_record))
      awayRecord.category.setText(getContext().getString(R.string.stats_season_team_away_record))
    }
  }

  override fun getRootView(): View = bindings.rootView

  /**
   * onClick is wrapped in a listener lambda, and a later call replaces the earlier listener rather
   * than adding another one.
   */
  override fun setGoPremiumClickListener(onClick: () -> Unit) {
    bindings.premiumBox.setOnClickListener { onClick() }
  }

  /**
   * True maps to VISIBLE and false to GONE, so a hidden box takes no layout space and receives no
   * clicks.
   */
  override fun setGoPremiumOverlayVisibility(visible: Boolean) {
    bindings.premiumBox.isVisible = visible
  }

  /**
   * The win-loss row is built from the two counts, so wins 30 and losses 12 give "(30-12)".
   * Division, conference, home and away records are wrapped in parentheses as given, and pct,
   * streak, last ten, ppg, opponent ppg and point differential are shown unchanged.
   */
  override fun setHomeStats(stats: TeamSeasonStats) {
    bindings.run {
      homeLogo.setImageResource(TeamUtils.getTeamLogo(stats.team))
      recordCategory.homeValue.text = "(${stats.wins}-${stats.losses})"
      pctCategory.homeValue.text = stats.pct
      streakCategory.homeValue.text = stats.streak
      lastTenCategory.homeValue.text = stats.lastTen
      ppgCategory.homeValue.text = stats.ppg
      oppPpgCategory.homeValue.text = stats.opponentPpg
      avgPointDiff.homeValue.text = stats.avgPointDiff
      divisionRecord.homeValue.text = "(${stats.divisionRecord})"
      conferenceRecord.homeValue.text = "(${stats.conferenceRecord})"
      homeRecord.homeValue.text = "(${stats.homeRecord})"
      // The away row is filled from stats.visitorRecord.
      awayRecord.homeValue.text = "(${stats.visitorRecord})"
    }
  }

  /**
   * Uses the same formatting as setHomeStats but writes the visitorValue cells and the visitor
   * logo, leaving the home column untouched.
   */
  override fun setVisitorStats(stats: TeamSeasonStats) {
    bindings.run {
      visitorLogo.setImageResource(TeamUtils.getTeamLogo(stats.team))
      recordCategory.visitorValue.text = "(${stats.wins}-${stats.losses})"
      pctCategory.visitorValue.text = stats.pct
      streakCategory.visitorValue.text = stats.streak
      lastTenCategory.visitorValue.text = stats.lastTen
      ppgCategory.visitorValue.text = stats.ppg
      oppPpgCategory.visitorValue.text = stats.opponentPpg
      avgPointDiff.visitorValue.text = stats.avgPointDiff
      divisionRecord.visitorValue.text = "(${stats.divisionRecord})"
      conferenceRecord.visitorValue.text = "(${stats.conferenceRecord})"
      homeRecord.visitorValue.text = "(${stats.homeRecord})"
      awayRecord.visitorValue.text = "(${stats.visitorRecord})"
    }
  }
}
