/*
 * Contract for a team comparison view with two Team setters and nine stat setters.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.teamcategories;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;
import com.gmail.jorgegilcavazos.ballislife.features.model.Team;

public interface TeamStatsView extends MVXView {
    void setHomeTeam(Team team);

    void setVisitorTeam(Team team);

    /**
     * Every stat setter takes the home value first and the visitor value second, and since both
     * are int, a swapped pair compiles without error.
     */
    void setPointsStats(int homePoints, int visitorPoints);

    void setReboundsStats(int homeRebounds, int visitorRebounds);

    void setAssistsStats(int homeAssists, int visitorAssists);

    void setStealsStats(int homeSteals, int visitorSteals);

    void setBlocksStats(int homeBlocks, int visitorBlocks);

    void setFgStats(int homeFgm, int visitorFgm);

    void set3pStats(int homeTpm, int visitorTpm);

    void setFtStats(int homeFtm, int visitorFtm);

    void setTovStats(int homeTov, int visitorTov);
}
