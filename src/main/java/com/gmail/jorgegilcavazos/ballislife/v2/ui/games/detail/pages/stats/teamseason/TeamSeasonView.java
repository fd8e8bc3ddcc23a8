/*
 * Contract for a view of each team's TeamSeasonStats, set per side, with a premium overlay whose
 * visibility and no-argument click callback are set separately.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.teamseason;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamSeasonStats;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TeamSeasonView extends MVXView {
    void setHomeStats(TeamSeasonStats stats);

    void setVisitorStats(TeamSeasonStats stats);

    void setGoPremiumClickListener(Function0<Unit> listener);

    void setGoPremiumOverlayVisibility(boolean visible);
}
