/*
 * One named standings statistic, such as W or PCT, kept as text.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.entity.standings

data class StatEntity(
    val name: String = "",
    val value: String = ""
)
