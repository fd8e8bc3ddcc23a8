/*
 * Renders one game as a row in a Groupie list, built on a view binding of the game item layout.
 * bind fills in the team logos, names and scores, plus an optional playoff series line. It then
 * shows or hides the pre-game, in-game and post-game views according to the game's status. Later
 * visibility steps can override earlier ones, so their order matters. isSameAs and
 * hasSameContentAs let list diffing match rows by game id and rebind only when the game or the
 * spoiler flag changes.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.item

import android.view.View
import androidx.core.view.isVisible
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2GameItemViewBinding
import com.gmail.jorgegilcavazos.ballislife.util.DateFormatUtil
import com.gmail.jorgegilcavazos.ballislife.util.TeamUtils
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.GameStatusUtil
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class GameItem(
  val game: Game,
  val noSpoilersMode: Boolean,
  val onClickListener: () -> Unit
) : BindableItem<V2GameItemViewBinding>() {

  override fun getLayout(): Int = R.layout.v2_game_item_view

  override fun initializeViewBinding(view: View) = V2GameItemViewBinding.bind(view)

  override fun bind(viewBinding: V2GameItemViewBinding, position: Int) {
    val context = viewBinding.root.context

    // The listener takes no arguments, so the caller must capture which game was tapped.
    viewBinding.root.setOnClickListener { onClickListener() }

    viewBinding.visitorLogo.setImageResource(TeamUtils.getTeamLogo(game.visitor.abbr))
    viewBinding.homeLogo.setImageResource(TeamUtils.getTeamLogo(game.home.abbr))

    viewBinding.visitorName.text = game.visitor.nickName
    viewBinding.homeName.text = game.home.nickName
    // In no-spoilers mode both scores read "-", but the score group is still shown or hidden by
    // status below.
    if (noSpoilersMode) {
      viewBinding.visitorScore.text = "-"
      viewBinding.homeScore.text = "-"
    } else {
      viewBinding.visitorScore.text = game.visitor.score.toString()
      viewBinding.homeScore.text = game.home.score.toString()
    }

    viewBinding.scoresGroup.isVisible = GameStatusUtil.isInOrPostGame(game.status)

    // The series line is hidden when there is no summary, when spoilers are off, or when a
    // pre-game start time is TBD.
    val isTbd = game.status is Game.Status.PreGame && game.status.isTBD
    viewBinding.seriesSummaryText.isVisible =
      game.seriesSummary != null && !noSpoilersMode && !isTbd
    game.seriesSummary?.let {
      val homeWins = it.homeWins
      val visitorWins = it.visitorWins
      // Ties are tested first, and wins before leads: 2-2 gives the tied text, 4-1 gives the wins
      // text with the home abbreviation, and 3-1 gives the lead text. Equal, greater and smaller
      // cover every pair, so the final else is not reached.
      viewBinding.seriesSummaryText.text = when {
        homeWins == visitorWins -> context.getString(R.string.playoff_summary_tied, homeWins)
        homeWins == 4 -> context.getString(R.string.playoff_summary_wins, game.home.abbr,
          homeWins, it.visitorWins)
        visitorWins == 4 -> context.getString(R.string.playoff_summary_wins, game.visitor.abbr,
          visitorWins, it.homeWins)
        homeWins > visitorWins ->
          context.getString(R.string.playoff_summary_lead, game.home.abbr, homeWins,
            it.visitorWins)
        visitorWins > homeWins ->
          context.getString(R.string.playoff_summary_lead, game.visitor.abbr, visitorWins,
            it.homeWins)
        else -> throw IllegalStateException()
      }
    }

    // These four views are shown for any in-game status; the InGame block further down then
    // chooses between clock/period and the status text.
    viewBinding.inGameBroadcaster.isVisible = GameStatusUtil.isInGame(game.status)
    viewBinding.clockText.isVisible = GameStatusUtil.isInGame(game.status)
    viewBinding.periodText.isVisible = GameStatusUtil.isInGame(game.status)
    viewBinding.inGameStatus.isVisible = GameStatusUtil.isInGame(game.status)

    viewBinding.finalText.isVisible = GameStatusUtil.isPostGame(game.status)

    // Broadcasters are joined with slashes, e.g. ["A", "B"] becomes "A / B"; an empty list gives
    // empty text.
    viewBinding.preGameBroadcasterText.text = game.broadcasters.joinToString(" / ")
    viewBinding.inGameBroadcaster.text = game.broadcasters.joinToString(" / ")

    // The game time text is set even when it will be hidden below.
    if (game.status is Game.Status.PreGame) {
      viewBinding.gameTimeText.text = DateFormatUtil.localizeGameTime(game.status.startTimeEastern)

      // Postponed wins over TBD: only the postponed label stays visible.
      if (game.status.isPostponed) {
        viewBinding.ppdText.isVisible = true
        viewBinding.tbdText.isVisible = false
        viewBinding.gameTimeText.isVisible = false
        viewBinding.preGameBroadcasterText.isVisible = false
      } else {
        viewBinding.ppdText.isVisible = false

        viewBinding.tbdText.isVisible = game.status.isTBD
        viewBinding.gameTimeText.isVisible = !game.status.isTBD
        viewBinding.preGameBroadcasterText.isVisible =
          !game.status.isTBD && game.broadcasters.isNotEmpty()
      }
    } else {
      // Every view is given an explicit visibility because recycled views may still carry state
      // from a previous game.
      viewBinding.tbdText.isVisible = false
      viewBinding.preGameBroadcasterText.isVisible = false
      viewBinding.gameTimeText.isVisible = false
      viewBinding.ppdText.isVisible = false
    }

    // At halftime or at the end of a period, the status text replaces the clock and period.
    if (game.status is Game.Status.InGame) {
      val isHalftimeOrPeriodEnd =
        game.status.isHalftime ||
          game.status.isPeriodEnd

      viewBinding.clockText.isVisible = !isHalftimeOrPeriodEnd
      viewBinding.periodText.isVisible = !isHalftimeOrPeriodEnd
      viewBinding.inGameStatus.isVisible = isHalftimeOrPeriodEnd

      // Periods after the fourth are overtimes, numbered from 1.
      if (game.status.isHalftime) {
        viewBinding.inGameStatus.text = context.getString(R.string.game_in_game_halftime)
      } else if (game.status.isPeriodEnd) {
        // Period 4 uses the regular period-end text, while period 6 uses the overtime text with 2.
        viewBinding.inGameStatus.text =
          game.status.currentPeriod.let { period ->
            if (period <= 4) {
              context.getString(R.string.game_in_game_period_end, period)
            } else {
              context.getString(R.string.game_in_game_period_ot_end, (period - 4))
            }
          }
      } else {
        viewBinding.clockText.text = game.status.clock
        viewBinding.periodText.let {
          game.status.currentPeriod.let { period ->
            it.text = if (period <= 4) {
              context.getString(R.string.game_in_game_period_live, period)
            } else {
              context.getString(R.string.game_in_game_period_ot_live, (period - 4))
            }
          }
        }
      }
    }
  }

  /**
   * When this returns true, the row is not rebound; toggling no-spoilers mode alone is enough to
   * force a rebind.
   */
  override fun hasSameContentAs(other: Item<*>): Boolean {
    return if (other is GameItem) {
      game == other.game && noSpoilersMode == other.noSpoilersMode
    } else {
      super.equals(other)
    }
  }

  /**
   * Rows are matched by game id only, so a score change updates the existing row instead of
   * replacing it.
   */
  override fun isSameAs(other: Item<*>): Boolean {
    return if (other is GameItem) {
      game.id == other.game.id
    } else {
      super.isSameAs(other)
    }
  }
}
