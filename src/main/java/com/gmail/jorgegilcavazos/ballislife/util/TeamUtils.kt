/*
 * Maps a three-letter team key to the drawable resource of that team's logo. Any key not in the
 * table, including an empty or lower-case one, gets the unknown-team logo, so callers always
 * receive a usable resource id.
 */
package com.gmail.jorgegilcavazos.ballislife.util

import androidx.annotation.DrawableRes
import com.gmail.jorgegilcavazos.ballislife.R

object TeamUtils {
  /**
   * JvmStatic lets Java callers use TeamUtils.getTeamLogo directly, with no INSTANCE. Matching is
   * exact and case-sensitive: "bos" or " BOS" falls through to the unknown logo.
   */
  @JvmStatic
  @DrawableRes
  fun getTeamLogo(teamKey: String): Int = when (teamKey) {
    "ATL" -> R.drawable.team_logo_atl
    "BKN" -> R.drawable.team_logo_bkn
    "BOS" -> R.drawable.team_logo_bos
    "CHA" -> R.drawable.team_logo_cha
    "CHI" -> R.drawable.team_logo_chi
    "CLE" -> R.drawable.team_logo_cle
    "DAL" -> R.drawable.team_logo_dal
    "DEN" -> R.drawable.team_logo_den
    "DET" -> R.drawable.team_logo_det
    "GSW" -> R.drawable.team_logo_gsw
    "HOU" -> R.drawable.team_logo_hou
    "IND" -> R.drawable.team_logo_ind
    "LAC" -> R.drawable.team_logo_lac
    "LAL" -> R.drawable.team_logo_lal
    "MEM" -> R.drawable.team_logo_mem
    "MIA" -> R.drawable.team_logo_mia
    "MIL" -> R.drawable.team_logo_mil
    "MIN" -> R.drawable.team_logo_min
    "NOP" -> R.drawable.team_logo_nop
    "NYK" -> R.drawable.team_logo_nyk
    "OKC" -> R.drawable.team_logo_okc
    "ORL" -> R.drawable.team_logo_orl
    "PHI" -> R.drawable.team_logo_phi
    "PHX" -> R.drawable.team_logo_phx
    "POR" -> R.drawable.team_logo_por
    "SAC" -> R.drawable.team_logo_sac
    "SAS" -> R.drawable.team_logo_sas
    "TOR" -> R.drawable.team_logo_tor
    "UTA" -> R.drawable.team_logo_uta
    "WAS" -> R.drawable.team_logo_was
    else -> R.drawable.team_logo_unknown
  }
}
