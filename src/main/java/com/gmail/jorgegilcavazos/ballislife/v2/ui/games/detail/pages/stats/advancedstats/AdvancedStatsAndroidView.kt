/*
 * Shows a game's advanced team stats as five labelled rows, each with a home and a visitor value,
 * plus both team logos and a premium overlay. Building the object inflates and binds the layout,
 * then fills the fixed category labels. Callers fill values, logos and the overlay state through
 * the setters, and must add getRootView to the screen themselves.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.advancedstats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2StatsAdvancedStatsViewBinding
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.util.TeamUtils
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamAdvancedStats

class AdvancedStatsAndroidView(inflater: LayoutInflater, container: ViewGroup)
  : AdvancedStatsView {

  /**
   * Declared before the init block, so the binding exists when init writes the labels.
   */
  val binding: V2StatsAdvancedStatsViewBinding = createBinding(inflater, container)

  init {
    // Category labels for each stat row
    binding.biggestLead.category.text = getContext().getString(R.string.stats_advanced_biggest_lead)
    binding.fastbreakPts.category.text = getContext().getString(R.string.stats_advanced_fastbreak_pts)
    binding.ptsInPaint.category.text = getContext().getString(R.string.stats_advanced_pts_in_paint)
    binding.ptsOffTov.category.text = getContext().getString(R.string.stats_advanced_pts_off_tov)
    binding.secondChancePts.category.text = getContext().getString(R.string.stats_advanced_second_chance)
  }

  private fun createBinding(
      inflater: LayoutInflater,
      container: ViewGroup
  ): V2StatsAdvancedStatsViewBinding {
    // Passing false keeps the view out of container, which only supplies layout params.
    val view = inflater.inflate(R.layout.v2_stats_advanced_stats_view, container, false)
    return V2StatsAdvancedStatsViewBinding.bind(view)
  }

  override fun getRootView(): View = binding.rootView

  override fun setGoPremiumClickListener(onClick: () -> Unit) {
    // Wraps onClick so the clicked View is dropped; each call replaces the previous listener.
    binding.premiumBox.setOnClickListener { onClick() }
  }

  /**
   * Each value is shown as its toString text with no formatting, so 12 appears as "12".
   */
  override fun setHomeStats(stats: TeamAdvancedStats) {
    binding.biggestLead.homeValue.text = stats.biggestLead.toString()
    binding.fastbreakPts.homeValue.text = stats.fastBreakPoints.toString()
    binding.ptsInPaint.homeValue.text = stats.pointsInPaint.toString()
    binding.ptsOffTov.homeValue.text = stats.pointsOffTov.toString()
    binding.secondChancePts.homeValue.text = stats.secondChancePoints.toString()
  }

  /**
   * Fills the same five rows as setHomeStats, but in the visitor column.
   */
  override fun setVisitorStats(stats: TeamAdvancedStats) {
    binding.biggestLead.visitorValue.text = stats.biggestLead.toString()
    binding.fastbreakPts.visitorValue.text = stats.fastBreakPoints.toString()
    binding.ptsInPaint.visitorValue.text = stats.pointsInPaint.toString()
    binding.ptsOffTov.visitorValue.text = stats.pointsOffTov.toString()
    binding.secondChancePts.visitorValue.text = stats.secondChancePoints.toString()
  }

  override fun setGoPremiumOverlayVisibility(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden overlay takes no layout space.
    binding.premiumBox.visibility = if (visible) View.VISIBLE else View.GONE
  }

  override fun setHomeTeam(team: Team) {
    // The logo's drawable resource is looked up from the team's key.
    binding.homeLogo.setImageResource(TeamUtils.getTeamLogo(team.key))
  }

  override fun setVisitorTeam(team: Team) {
    binding.visitorLogo.setImageResource(TeamUtils.getTeamLogo(team.key))
  }
}
