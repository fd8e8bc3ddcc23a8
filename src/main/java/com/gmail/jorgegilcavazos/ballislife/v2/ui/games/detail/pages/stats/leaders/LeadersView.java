/*
 * Contract for a leaders view with a set and hide pair for each of five stat categories, plus show
 * and hide for the whole view and two team setters. Every category setter takes the home player
 * first and the visitor player second.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.leaders;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;
import com.gmail.jorgegilcavazos.ballislife.features.model.Team;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Player;

public interface LeadersView extends MVXView {
    void hidePointLeaders();

    void hideReboundsLeaders();

    void hideAssistsLeaders();

    void hideBlocksLeaders();

    void hideStealsLeaders();

    void hide();

    void setPointLeaders(Player homePlayer, Player visitorPlayer);

    void setReboundsLeaders(Player homePlayer, Player visitorPlayer);

    void setAssistsLeaders(Player homePlayer, Player visitorPlayer);

    void setBlocksLeaders(Player homePlayer, Player visitorPlayer);

    void setStealsLeaders(Player homePlayer, Player visitorPlayer);

    void show();

    void setHomeTeam(Team homeTeam);

    void setVisitorTeam(Team visitorTeam);
}
