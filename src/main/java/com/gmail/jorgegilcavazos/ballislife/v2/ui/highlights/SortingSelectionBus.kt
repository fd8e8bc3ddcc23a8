/*
 * Relay for sorting choices; subscribers receive only values accepted after they subscribe.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

class SortingSelectionBus {
    val _sorting = PublishRelay.create<Sorting>()
    val sorting: Observable<Sorting> = _sorting
}
