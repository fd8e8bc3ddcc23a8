/*
 * Gives a box score for a game key as an Observable; each subscription runs
 * RealtimeDBBoxScoreOnSubscribe with this repository and that key.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.BoxScore
import com.google.firebase.database.FirebaseDatabase
import io.reactivex.Observable

class RealtimeDBBoxScoreRepository(
  val realtimeDb: FirebaseDatabase
) : BoxScoreRepository {
  override fun getBoxScore(gameKey: String): Observable<BoxScore> {
    return Observable.create(RealtimeDBBoxScoreOnSubscribe(this, gameKey))
  }
}
