/*
 * Carries each sort and time-period pick as one pair through a relay to ProfileViewModel, which
 * resets its list on each pick.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.profile

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import net.zenvora.jraw.models.TimePeriod
import net.zenvora.jraw.models.UserHistorySort

class UserHistorySortingSelectionBus {
    val _sorting = PublishRelay.create<Pair<UserHistorySort, TimePeriod>>()
    val sorting: Observable<Pair<UserHistorySort, TimePeriod>> = _sorting
}
