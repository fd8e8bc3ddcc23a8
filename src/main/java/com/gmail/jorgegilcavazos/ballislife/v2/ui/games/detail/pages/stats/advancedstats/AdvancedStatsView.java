/*
 * Contract for a view that shows home and visitor advanced stats side by side. It takes each team
 * and its TeamAdvancedStats through separate setters, plus a premium overlay toggle and a
 * no-argument Kotlin click callback.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.advancedstats;

import com.gmail.jorgegilcavazos.ballislife.features.model.Team;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamAdvancedStats;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AdvancedStatsView extends MVXView {
    void setHomeTeam(Team team);

    void setVisitorTeam(Team team);

    void setHomeStats(TeamAdvancedStats stats);

    void setVisitorStats(TeamAdvancedStats stats);

    void setGoPremiumClickListener(Function0<Unit> listener);

    void setGoPremiumOverlayVisibility(boolean visible);
}
