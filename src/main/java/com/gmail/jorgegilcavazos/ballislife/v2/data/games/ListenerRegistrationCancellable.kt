/*
 * Adapts a Firestore ListenerRegistration to RxJava's Cancellable so that disposing an emitter
 * removes the snapshot listener; the repository passes 0 for day listings and 1 for single games.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.games

import com.google.firebase.firestore.ListenerRegistration
import io.reactivex.functions.Cancellable

class ListenerRegistrationCancellable(
        private val registration: ListenerRegistration,
        private val classId: Int
) : Cancellable {

    override fun cancel() {
        when (classId) {
            0 -> registration.remove()
            else -> registration.remove()
        }
    }
}
