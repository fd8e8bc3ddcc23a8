/*
 * Maps reddit flair text to a team logo by nickname.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.reddit.util

import androidx.annotation.DrawableRes
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.util.TeamUtils

/** The logo of the first team whose nickname the flair names, or 0 when none does. */
@DrawableRes
fun findTeamFromFlairText(flairText: String?): Int {
  // Teams are tried in enum order, and the first whose nickname appears anywhere in the flair,
  // ignoring case, wins. A null flair matches nothing.
  val team = Team.values().firstOrNull { flairText?.contains(it.nickName, ignoreCase = true) == true } ?: return 0
  // The enum constant's name is used as the TeamUtils key, so a name missing from that table gives
  // the unknown logo.
  return TeamUtils.getTeamLogo(team.name)
}
