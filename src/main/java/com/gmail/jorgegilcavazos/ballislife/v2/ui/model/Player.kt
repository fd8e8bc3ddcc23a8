/*
 * Immutable player record holding name, id and an integer amount.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

data class Player(
    val name: String,
    val id: String,
    val amount: Int
)
