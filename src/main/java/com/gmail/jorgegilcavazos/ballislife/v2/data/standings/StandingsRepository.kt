/*
 * Declares the live standings source implemented by FirestoreStandingsRepository.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.standings

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Standings
import io.reactivex.Observable

interface StandingsRepository {
  /** The current standings, again whenever they change. */
  fun getStandings(): Observable<Standings>
}
