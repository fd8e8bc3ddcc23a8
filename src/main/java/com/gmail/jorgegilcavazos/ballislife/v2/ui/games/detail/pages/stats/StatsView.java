/*
 * Declares what a game stats screen must accept on top of MVXView. There are ten boolean
 * visibility toggles, one per section, overlay, progress bar or banner slot. The rest are data
 * setters that take model objects whole or a home and visitor pair. The interface holds no state
 * and imposes no call order, so any ordering rule belongs to the implementer and its caller.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats;

import com.gmail.jorgegilcavazos.ballislife.features.model.Team;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.BoxScore;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Leaders;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamCategories;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamSeasonStats;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamStats;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamsAdvancedStats;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface StatsView extends MVXView {
    /**
     * Each visibility setter takes one boolean, so every section is toggled on its own, and
     * nothing here limits how many are shown at once.
     */
    void setProgressBarVisibility(boolean visible);

    void setBoxScoreVisibility(boolean visible);

    void setFirstBannerAdVisibility(boolean visible);

    void setQtrBreakdownVisibility(boolean visible);

    void setTeamSeasonStatsVisibility(boolean visible);

    void setTeamCategoriesVisibility(boolean visible);

    void setSecondBannerAdVisibility(boolean visible);

    void setLeadersVisibility(boolean visible);

    void setTeamAdvancedStatsVisibility(boolean visible);

    void setStatsPremiumOverlayVisibility(boolean visible);

    /**
     * Function0<Unit> is Kotlin's no-argument function type, so a Java lambda passed here must
     * return Unit.INSTANCE.
     */
    void setStatsPremiumOverlayClickListener(Function0<Unit> listener);

    void setHomeTeam(Team team);

    void setVisitorTeam(Team team);

    void setNumberOfPeriods(int numberOfPeriods);

    void setLeaders(Leaders leaders);

    void setBoxScoreData(BoxScore boxScoreData);

    /**
     * The record arrives as two bare ints, wins first and then losses, so swapping them still
     * compiles.
     */
    void setHomeTeamRecord(int wins, int losses);

    void setVisitorTeamRecord(int wins, int losses);

    void setHomeStats(TeamStats homeStats);

    void setVisitorStats(TeamStats visitorStats);

    void setTeamCategories(TeamCategories teamCategories);

    void setHomeTeamSeasonStats(TeamSeasonStats homeTeamSeasonStats);

    void setVisitorTeamSeasonStats(TeamSeasonStats visitorTeamSeasonStats);

    void setTeamsAdvancedStats(TeamsAdvancedStats teamsAdvancedStats);
}
