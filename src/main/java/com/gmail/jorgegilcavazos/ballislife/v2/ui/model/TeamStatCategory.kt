/*
 * Pairs one stat's home count with its visitor count.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

data class TeamStatCategory(val homeAmount: Int, val visitorAmount: Int)
