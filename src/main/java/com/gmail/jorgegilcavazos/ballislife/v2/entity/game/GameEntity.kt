/*
 * Holds one game's raw fields as a flat record, every field defaulted so it can be built with no
 * arguments. toGame in Mappers turns it into the UI Game model. The @JvmField booleans are exposed
 * as plain fields with no getters.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.entity.game

/**
 * gameStatus must be "1", "2" or "3" for toGame to map it. The two series-win counts are only read
 * when isPlayoffSeries is true.
 */
data class GameEntity(
    val id: String = "",
    val broadcasters: List<String> = emptyList(),
    val date: String = "",
    val gameClock: String = "",
    val gameStatus: String = "",
    val homeAbbr: String = "",
    val homeId: String = "",
    val homeScore: Int = 0,
    val visitorAbbr: String = "",
    val visitorId: String = "",
    val visitorScore: Int = 0,
    val periodValue: Int = 0,
    val timeUtc: Long = 0,
    val startTimeEastern: String = "",
    val totalPeriods: Int = 0,
    @JvmField val isEndOfQtr: Boolean = false,
    @JvmField val isHalftime: Boolean = false,
    @JvmField val isStartTimeTBD: Boolean = false,
    @JvmField val isPlayoffSeries: Boolean = false,
    @JvmField val isPostponed: Boolean = false,
    val homeSeriesWins: Int = 0,
    val visitorSeriesWins: Int = 0
)
