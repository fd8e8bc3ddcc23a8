/*
 * Wraps one conference's team records as a single list.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

data class ConferenceStandings(
    val teams: List<TeamRecord>
)
