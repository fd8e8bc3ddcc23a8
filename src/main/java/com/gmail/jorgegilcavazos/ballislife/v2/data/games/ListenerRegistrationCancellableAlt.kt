/*
 * Wraps a Firestore ListenerRegistration as an RxJava Cancellable whose cancel removes the
 * listener; being private, it is visible only within this file.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.games

import com.google.firebase.firestore.ListenerRegistration
import io.reactivex.functions.Cancellable

private class ListenerRegistrationCancellableAlt(
        private val registration: ListenerRegistration
) : Cancellable {

    override fun cancel() {
        registration.remove()
    }
}
