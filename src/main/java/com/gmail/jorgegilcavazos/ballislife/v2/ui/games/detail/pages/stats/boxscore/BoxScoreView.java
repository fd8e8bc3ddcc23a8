/*
 * Contract for a box score view with home and visitor Team setters, a no-argument callback for
 * team changes, and updateBoxScore, which takes the whole BoxScore in one call.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.stats.boxscore;

import com.gmail.jorgegilcavazos.ballislife.features.model.Team;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.BoxScore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface BoxScoreView extends MVXView {
    void setHomeTeam(Team homeTeam);

    void setVisitorTeam(Team visitorTeam);

    void setOnTeamChangeListener(Function0<Unit> listener);

    void updateBoxScore(BoxScore boxScore);
}
