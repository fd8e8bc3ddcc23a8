/*
 * Groups nine TeamStatCategory values, one per field; none has a default, so every constructor
 * call must supply all nine.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

data class TeamCategories(
    val pointsCategory: TeamStatCategory,
    val reboundsCategory: TeamStatCategory,
    val assistsCategory: TeamStatCategory,
    val blocksCategory: TeamStatCategory,
    val stealsCategory: TeamStatCategory,
    val tovCategory: TeamStatCategory,
    val fgCategory: TeamStatCategory,
    val threePCategory: TeamStatCategory,
    val ftCategory: TeamStatCategory
)
