/*
 * Relays favorite-team picks: whatever is pushed into the PublishRelay reaches only the current
 * subscribers of favoriteTeam.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.bus

import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

class FavoriteTeamBus {
    val _favoriteTeam: PublishRelay<Team> = PublishRelay.create()

    val favoriteTeam: Observable<Team> = _favoriteTeam
}
