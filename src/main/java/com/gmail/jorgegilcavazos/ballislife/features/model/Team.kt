/*
 * Lists the thirty NBA teams, one constant per three-letter code, each with its full name and
 * nickname. key is the constant's name, and fromKey turns it back through valueOf. subreddit maps
 * to the Subreddit constant of the same name, so the two enums must share names.
 */
package com.gmail.jorgegilcavazos.ballislife.features.model

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Subreddit

enum class Team(val fullName: String, val nickName: String) {
    ATL("Atlanta Hawks", "Hawks"),
    BKN("Brooklyn Nets", "Nets"),
    BOS("Boston Celtics", "Celtics"),
    CHA("Charlotte Hornets", "Hornets"),
    CHI("Chicago Bulls", "Bulls"),
    CLE("Cleveland Cavaliers", "Cavaliers"),
    DAL("Dallas Mavericks", "Mavericks"),
    DEN("Denver Nuggets", "Nuggets"),
    DET("Detroit Pistons", "Pistons"),
    GSW("Golden State Warriors", "Warriors"),
    HOU("Houston Rockets", "Rockets"),
    IND("Indiana Pacers", "Pacers"),
    LAC("LA Clippers", "Clippers"),
    LAL("Los Angeles Lakers", "Lakers"),
    MEM("Memphis Grizzlies", "Grizzlies"),
    MIA("Miami Heat", "Heat"),
    MIL("Milwaukee Bucks", "Bucks"),
    MIN("Minnesota Timberwolves", "Timberwolves"),
    NOP("New Orleans Pelicans", "Pelicans"),
    NYK("New York Knicks", "Knicks"),
    OKC("Oklahoma City Thunder", "Thunder"),
    ORL("Orlando Magic", "Magic"),
    PHI("Philadelphia 76ers", "76ers"),
    PHX("Phoenix Suns", "Suns"),
    POR("Portland Trail Blazers", "Trail Blazers"),
    SAC("Sacramento Kings", "Kings"),
    SAS("San Antonio Spurs", "Spurs"),
    TOR("Toronto Raptors", "Raptors"),
    UTA("Utah Jazz", "Jazz"),
    WAS("Washington Wizards", "Wizards");

    val key: String get() = name

    /**
     * valueOf throws IllegalArgumentException if Subreddit has no constant with this name.
     */
    fun subreddit(): Subreddit = Subreddit.valueOf(name)

    companion object {
        @JvmStatic
        fun fromKey(key: String): Team = valueOf(key)

        @JvmStatic
        fun nbaTeams(): List<Team> = values().toList()
    }
}
