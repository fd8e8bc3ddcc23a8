/*
 * Contract for a quarter-by-quarter view. It receives team names, logos as int resource ids and
 * win-loss records as separate ints. It also takes an OT visibility flag and each team's
 * TeamQuarterStats.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.qtrbreakdown;

import com.gmail.jorgegilcavazos.ballislife.features.boxscore.TeamQuarterStats;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;

public interface QtrBreakdownView extends MVXView {
    void setHomeTeamName(String homeTeamName);

    void setVisitorTeamName(String visitorTeamName);

    void setHomeTeamLogo(int resId);

    void setVisitorTeamLogo(int resId);

    void setHomeRecord(int wins, int losses);

    void setVisitorRecord(int wins, int losses);

    void setOTVisibility(boolean visible);

    void setHomeTeamQtrByQtrStats(TeamQuarterStats teamQuarterStats);

    void setVisitorTeamQtrByQtrStats(TeamQuarterStats teamQuarterStats);
}
