/*
 * Builds the content of a subreddit-picker bottom sheet. It inflates a layout and gives each row a
 * click handler that reports one fixed Subreddit through onSubredditSelectedListener. It also adds
 * a favorite-team shortcut row that appears only when a team is passed in. The host creates the
 * view, assigns the listener, and attaches the view returned by getRootView.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.subredditselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2DiscussSubredditSelectionBottomSheetViewBinding
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.util.TeamUtils
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Subreddit

class SubredditSelectionBottomSheetAndroidView : SubredditSelectionBottomSheetView {

  /**
   * The listener is read when a row is tapped, not when the handlers are created, so the host may
   * assign it after construction. While it is null, taps do nothing.
   */
  override var onSubredditSelectedListener: ((Subreddit) -> Unit)? = null

  private val bindings: V2DiscussSubredditSelectionBottomSheetViewBinding

  /**
   * Inflation passes attachToRoot false, so the container only supplies layout params. Attaching
   * the view is left to whoever calls getRootView.
   */
  constructor(inflater: LayoutInflater, container: ViewGroup?, favoriteTeam: Team?) {
    val root = inflater.inflate(
      R.layout.v2_discuss_subreddit_selection_bottom_sheet_view,
      container,
      false
    )
    // Each row is bound to one constant Subreddit. Several row names differ from their values:
    // layLa sends LAL, layRaptors sends TOR, laySwish sends SWISH_APP, and layNba and
    // layNbaDiscussion send separate values.
    bindings = V2DiscussSubredditSelectionBottomSheetViewBinding.bind(root).apply {
      layAtlanta.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.ATL) }
      layBrooklyn.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.BKN) }
      layBoston.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.BOS) }
      layCharlotte.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.CHA) }
      layChicago.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.CHI) }
      layCleveland.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.CLE) }
      layDallas.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.DAL) }
      layDenver.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.DEN) }
      layDetroit.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.DET) }
      layGoldenState.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.GSW) }
      layHouston.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.HOU) }
      layIndiana.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.IND) }
      layLa.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.LAL) }
      layLaClippers.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.LAC) }
      layMemphis.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.MEM) }
      layMiami.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.MIA) }
      layMilwaukee.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.MIL) }
      layMinnesota.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.MIN) }
      layNola.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.NOP) }
      layNbaDiscussion.setOnClickListener {
        onSubredditSelectedListener?.invoke(Subreddit.NBA_DISCUSSION)
      }
      layNyk.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.NYK) }
      layOkc.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.OKC) }
      layOrlando.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.ORL) }
      layPhiladelphia.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.PHI) }
      layPhx.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.PHX) }
      layPortland.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.POR) }
      layRaptors.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.TOR) }
      layNba.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.NBA) }
      laySacramento.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.SAC) }
      laySwish.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.SWISH_APP) }
      laySaSpurs.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.SAS) }
      layUtah.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.UTA) }
      layWashington.setOnClickListener { onSubredditSelectedListener?.invoke(Subreddit.WAS) }

      // The section title and the item are hidden together with GONE, so no empty space remains
      // when favoriteTeam is null.
      txtFavoriteTeamSectionTitle.visibility =
        if (favoriteTeam != null) View.VISIBLE else View.GONE

      layFavoriteTeamItem.visibility = if (favoriteTeam != null) View.VISIBLE else View.GONE

      // When there is no favorite team the text is null, but the row is already hidden by the line
      // above.
      txtTeam.text = favoriteTeam?.subreddit()?.key

      // The logo and click handler are set only for a non-null team. The favorite row then sends
      // the same Subreddit that favoriteTeam.subreddit() gives, for example the team's own entry
      // in the list above.
      favoriteTeam?.let {
        imgTeam.setImageResource(TeamUtils.getTeamLogo(favoriteTeam.key))
        layFavoriteTeamItem.setOnClickListener {
          onSubredditSelectedListener?.invoke(favoriteTeam.subreddit())
        }
      }
    }
  }

  /**
   * This returns the root bound in the constructor, so every call gives the same View instance.
   */
  override fun getRootView(): View {
    return bindings.root
  }
}
