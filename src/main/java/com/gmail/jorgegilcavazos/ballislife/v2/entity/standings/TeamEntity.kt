/*
 * A team's standings entry, made of abbreviation, name, seed text and its stat list.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.entity.standings

data class TeamEntity(
    val abbreviation: String = "",
    val name: String = "",
    val seed: String = "",
    val stats: List<StatEntity> = emptyList()
)
