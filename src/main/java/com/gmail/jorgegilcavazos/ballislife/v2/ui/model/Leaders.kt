/*
 * Groups five stat categories; any may be null, so check before reading.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

data class Leaders(
    val points: Category?,
    val rebounds: Category?,
    val assists: Category?,
    val blocks: Category?,
    val steals: Category?
)
