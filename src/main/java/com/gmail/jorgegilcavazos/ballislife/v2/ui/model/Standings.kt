/*
 * Pairs two ConferenceStandings values, east and west, in one immutable value.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

data class Standings(
    val east: ConferenceStandings,
    val west: ConferenceStandings
)
