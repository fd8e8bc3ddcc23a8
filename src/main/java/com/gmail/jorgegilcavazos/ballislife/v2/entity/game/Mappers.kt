/*
 * Converts a GameEntity into the UI Game model. It builds a record for each team, picks a status
 * variant from the status code, and adds a series summary only for playoff games. The highlighted
 * flag passes straight through as featuresFavTeam.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.entity.game

import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game

/**
 * Throws IllegalArgumentException for any gameStatus other than "1", "2" or "3", so callers must
 * only pass entities with a known code.
 */
fun toGame(entity: GameEntity, highlighted: Boolean): Game = with(entity) {
    val homeTricode = homeAbbr
    // The nickname is looked up by abbreviation through Team.fromKey, and the score is copied
    // unchanged.
    val homeTeam = Game.Team(
        abbr = homeTricode,
        id = homeId,
        nickName = Team.fromKey(homeTricode).nickName,
        score = homeScore
    )

    val visitorTricode = visitorAbbr
    val visitorTeam = Game.Team(
        abbr = visitorTricode,
        id = visitorId,
        nickName = Team.fromKey(visitorTricode).nickName,
        score = visitorScore
    )

    // Turning the list into a set drops duplicate names, so ["TNT", "TNT", "ESPN"] becomes two
    // entries.
    val broadcasters = this.broadcasters.toSet()

    // Status codes: "1" = pre-game, "2" = in progress, "3" = final.
    val status: Game.Status = when (gameStatus) {
        "1" ->
            Game.Status.PreGame(
                startTimeEastern = startTimeEastern,
                startTimeUtc = timeUtc,
                isTBD = isStartTimeTBD,
                isPostponed = isPostponed
            )
        "2" ->
            Game.Status.InGame(
                totalPeriods = totalPeriods,
                currentPeriod = periodValue,
                isPeriodEnd = isEndOfQtr,
                isHalftime = isHalftime,
                clock = gameClock
            )
        "3" -> Game.Status.PostGame
        else -> throw IllegalArgumentException()
    }

    Game(
        home = homeTeam,
        visitor = visitorTeam,
        broadcasters = broadcasters,
        status = status,
        date = date,
        timeUtc = timeUtc,
        id = id,
        featuresFavTeam = highlighted,
        seriesSummary = if (isPlayoffSeries) {
            // Series wins are read only here. For non-playoff games they are ignored and
            // seriesSummary is null.
            Game.SeriesSummary(
                homeWins = homeSeriesWins,
                visitorWins = visitorSeriesWins
            )
        } else {
            null
        }
    )
}
