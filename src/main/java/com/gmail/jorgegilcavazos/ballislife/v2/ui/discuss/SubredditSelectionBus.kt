/*
 * Relays each selected subreddit to current subscribers of subreddit; values pushed with no
 * subscriber are dropped.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Subreddit
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class SubredditSelectionBus {
  val _subreddit = PublishRelay.create<Subreddit>()
  val subreddit: Observable<Subreddit> = _subreddit
}
