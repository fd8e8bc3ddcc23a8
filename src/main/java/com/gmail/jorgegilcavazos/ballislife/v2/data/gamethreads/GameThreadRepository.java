/*
 * Contract for looking up candidate threads for one game from its start time in milliseconds, its
 * home and away teams, and a thread Type.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.gamethreads;

import com.gmail.jorgegilcavazos.ballislife.features.model.Team;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.GameThread;

import io.reactivex.Observable;

import java.util.List;

public interface GameThreadRepository {

  enum Type {
    LIVE,
    POST
  }

  Observable<List<GameThread>> findGameCandidateThreads(long gameStartMillis, Team homeTeam,
      Team awayTeam, Type type);

}
