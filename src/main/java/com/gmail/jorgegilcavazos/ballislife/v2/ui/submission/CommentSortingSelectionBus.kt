/*
 * Passes each chosen comment sort order to current subscribers; producers push into the relay, and
 * consumers observe the read-only stream.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import net.zenvora.jraw.models.CommentSort

class CommentSortingSelectionBus {
    val _sorting = PublishRelay.create<CommentSort>()

    val sorting: Observable<CommentSort> = _sorting
}
