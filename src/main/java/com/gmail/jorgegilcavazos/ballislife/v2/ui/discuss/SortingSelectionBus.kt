/*
 * Relays a chosen sort, with an optional time period, to subscribers of sorting; values pushed
 * while nobody subscribes are dropped.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlin.Pair
import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.TimePeriod

class SortingSelectionBus {
  val _sorting = PublishRelay.create<Pair<SubredditSort, TimePeriod?>>()
  val sorting: Observable<Pair<SubredditSort, TimePeriod?>> = _sorting
}
