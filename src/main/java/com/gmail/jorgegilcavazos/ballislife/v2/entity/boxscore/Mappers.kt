/*
 * Converts box-score entities into ui models. The ui TeamStats is imported as TeamBoxScore to
 * avoid clashing with the entity-package TeamStats.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.entity.boxscore

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.BoxScore
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.PlayerStats
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamAdvancedStats
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamStats as TeamBoxScore

/**
 * Home is mapped before visitor, in the order BoxScore takes them.
 */
fun BoxScoreEntity.toBoxScore() = BoxScore(periods, home.toTeamBoxScore(), visitor.toTeamBoxScore())

/**
 * Arguments are positional. Reordering constructor parameters on either side would silently swap
 * values of the same type.
 */
private fun TeamBoxScoreEntity.toTeamBoxScore() = TeamBoxScore(
    q1, q2, q3, q4, ot1, ot2, ot3, ot4, score,
    players.map {
      with(it) {
        // Copies the 21 fields in declaration order, which must match the PlayerStats constructor.
        PlayerStats(pts, min, ast, reb, dreb, oreb, blk, blka, stl, tov, pf, fga, fgm, tpa, tpm, fta, ftm, pm, fn, ln, playerId)
      }
    },
    with(stats) { TeamAdvancedStats(ble, fbpts, pip, potov, scp) }
)
