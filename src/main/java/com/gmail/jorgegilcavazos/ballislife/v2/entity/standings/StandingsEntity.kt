/*
 * Holds the east and west team lists, each empty when absent.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.entity.standings

data class StandingsEntity(
    val east: List<TeamEntity> = emptyList(),
    val west: List<TeamEntity> = emptyList()
)
