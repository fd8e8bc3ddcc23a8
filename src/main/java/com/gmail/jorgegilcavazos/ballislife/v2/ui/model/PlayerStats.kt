/*
 * Holds one player's stat counts as Int fields, plus two nullable String fields and a playerId; as
 * a data class, its equals and copy cover every field.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

data class PlayerStats(
    val pts: Int,
    val min: Int,
    val ast: Int,
    val reb: Int,
    val dreb: Int,
    val oreb: Int,
    val blk: Int,
    val blka: Int,
    val stl: Int,
    val tov: Int,
    val pf: Int,
    val fga: Int,
    val fgm: Int,
    val tpa: Int,
    val tpm: Int,
    val fta: Int,
    val ftm: Int,
    val pm: Int,
    val fn: String?,
    val ln: String?,
    val playerId: Int
)
