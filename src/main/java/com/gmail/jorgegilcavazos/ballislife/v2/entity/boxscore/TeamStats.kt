/*
 * Immutable box score team totals; every field defaults to zero when omitted.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.entity.boxscore

data class TeamStats(
        val pip: Int = 0,
        val fbpts: Int = 0,
        val scp: Int = 0,
        val ble: Int = 0,
        val potov: Int = 0)
