/*
 * Pairs one home player with one visitor player for a single category.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

data class Category(
  val homePlayer: Player,
  val visitorPlayer: Player
)
