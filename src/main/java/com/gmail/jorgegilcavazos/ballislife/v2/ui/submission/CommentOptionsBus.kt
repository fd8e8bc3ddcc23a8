/*
 * Carries hide or block requests for a comment to subscribers: producers push option and comment
 * pairs into the relay, and consumers observe the read-only stream.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.NestedComment
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

class CommentOptionsBus {
    enum class Option { HIDE, BLOCK }

    val _options = PublishRelay.create<Pair<Option, NestedComment>>()
    val options: Observable<Pair<Option, NestedComment>> = _options
}
