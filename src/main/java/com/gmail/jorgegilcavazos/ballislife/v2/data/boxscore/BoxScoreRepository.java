/*
 * Source of a game's box score as an Observable, looked up by game id.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.BoxScore;

import io.reactivex.Observable;

public interface BoxScoreRepository {

    Observable<BoxScore> getBoxScore(String gameId);
}
