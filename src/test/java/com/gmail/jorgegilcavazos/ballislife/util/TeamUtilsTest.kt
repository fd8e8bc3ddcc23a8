/*
 * Maps every team key from Team.nbaTeams() to a logo. It checks that the thirty results are
 * distinct and that none is the unknown-team drawable, which an unrecognised key such as a city
 * name gets instead.
 */
package com.gmail.jorgegilcavazos.ballislife.util

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import org.junit.Assert.assertEquals
import org.junit.Test

class TeamUtilsTest {
  @Test
  fun everyTeamHasItsOwnLogoAndOtherKeysThePlaceholder() {
    val logos = Team.nbaTeams().map { TeamUtils.getTeamLogo(it.key) }
    assertEquals(30, logos.toSet().size)
    assertEquals(false, logos.contains(R.drawable.team_logo_unknown))
    assertEquals(R.drawable.team_logo_unknown, TeamUtils.getTeamLogo("Boston"))
  }
}
