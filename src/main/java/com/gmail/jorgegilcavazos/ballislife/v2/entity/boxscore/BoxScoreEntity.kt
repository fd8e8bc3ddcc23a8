/*
 * Database shapes for a box score, as read by the Firestore and Realtime Database mappers. Every
 * property has a default, which gives the classes the no-argument constructors those mappers need,
 * and fills in any field a document leaves out.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.entity.boxscore

/**
 * periods is copied as stored. The overtime fields ot1 to ot4 are not checked against it.
 */
data class BoxScoreEntity(
    val periods: Int = 0,
    val home: TeamBoxScoreEntity = TeamBoxScoreEntity(),
    val visitor: TeamBoxScoreEntity = TeamBoxScoreEntity()
)

/**
 * stats here is the entity-package TeamStats, not the ui model of the same name.
 */
data class TeamBoxScoreEntity(
    val q1: Int = 0,
    val q2: Int = 0,
    val q3: Int = 0,
    val q4: Int = 0,
    val ot1: Int = 0,
    val ot2: Int = 0,
    val ot3: Int = 0,
    val ot4: Int = 0,
    val score: Int = 0,
    val players: List<PlayerStatsEntity> = emptyList(),
    val stats: TeamStats = TeamStats()
)

/**
 * fn and ln are nullable, unlike the numeric fields, which default to 0.
 */
data class PlayerStatsEntity(
    val pts: Int = 0,
    val min: Int = 0,
    val ast: Int = 0,
    val reb: Int = 0,
    val dreb: Int = 0,
    val oreb: Int = 0,
    val blk: Int = 0,
    val blka: Int = 0,
    val stl: Int = 0,
    val tov: Int = 0,
    val pf: Int = 0,
    val fga: Int = 0,
    val fgm: Int = 0,
    val tpa: Int = 0,
    val tpm: Int = 0,
    val fta: Int = 0,
    val ftm: Int = 0,
    val pm: Int = 0,
    val fn: String? = null,
    val ln: String? = null,
    val playerId: Int = 0
)
