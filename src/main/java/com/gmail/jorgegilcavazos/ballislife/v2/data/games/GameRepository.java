/*
 * Contract for fetching games: a day's list as an Observable that can emit more than once or as a
 * one-shot Single, and a single game by id.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.games;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Calendar;
import java.util.List;

public interface GameRepository {
  Observable<List<Game>> getDayGames(Calendar calendar);
  Single<List<Game>> getDayGamesOnce(Calendar calendar);
  Observable<Game> getGame(String gameId);
}
