/*
 * Two relays shared by every day page. Relays cannot terminate, so subscribers never get an error
 * or a completion.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.day.util

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Tells every day page that the no-spoilers mode was switched, and whether the hide-scores card was
 * closed (which holds for the rest of the session).
 */
class HideScoresChangeBus {
  /**
   * Publish relay: only current subscribers see a switch, and nothing is replayed.
   */
  val _noSpoilersChanges = PublishRelay.create<Boolean>()
  val noSpoilersChanges: Observable<Boolean> = _noSpoilersChanges

  /**
   * Starts false and replays the latest value to each new subscriber.
   */
  val _cardClosed = BehaviorRelay.createDefault(false)
  val cardClosed: Observable<Boolean> = _cardClosed
}
