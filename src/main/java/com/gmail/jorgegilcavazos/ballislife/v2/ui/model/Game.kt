/*
 * Describes one game with both teams, broadcasters, timing and a pre-game, in-game or post-game
 * status; every nested type is Serializable, so Java serialization can write the whole object
 * graph.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

import java.io.Serializable

/**
 * seriesSummary is the only var, so it can be assigned after construction.
 */
data class Game(
    val home: Team,
    val visitor: Team,
    val broadcasters: Set<String>,
    val status: Status,
    val date: String,
    val timeUtc: Long,
    val id: String,
    val featuresFavTeam: Boolean,
    var seriesSummary: SeriesSummary?
) : Serializable {
  data class Team(
      val abbr: String,
      val id: String,
      val nickName: String,
      val score: Int
  ) : Serializable

  sealed class Status : Serializable {
    data class PreGame(
        val startTimeEastern: String,
        val startTimeUtc: Long,
        val isTBD: Boolean,
        val isPostponed: Boolean
    ) : Status()

    data class InGame(
        val totalPeriods: Int,
        val currentPeriod: Int,
        val isPeriodEnd: Boolean,
        val isHalftime: Boolean,
        val clock: String
    ) : Status()

    object PostGame: Status()
  }

  data class SeriesSummary(
      val homeWins: Int,
      val visitorWins: Int
  ) : Serializable
}
