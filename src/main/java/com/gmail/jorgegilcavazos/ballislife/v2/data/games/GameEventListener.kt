/*
 * Feeds live updates of one Firestore game document into an Observable. Listener errors and null
 * snapshots end the stream with an error, reported to RxJavaPlugins if the subscriber is already
 * gone. Each snapshot of an existing document is converted through GameEntity into a Game carrying
 * the repository's favorite-team flag.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.games

import com.gmail.jorgegilcavazos.ballislife.v2.entity.game.GameEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.game.toGame
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import io.reactivex.ObservableEmitter
import io.reactivex.plugins.RxJavaPlugins

class GameEventListener(
        private val emitter: ObservableEmitter<Game>,
        private val repository: FirestoreGameRepository
) : EventListener<DocumentSnapshot> {

    override fun onEvent(snapshot: DocumentSnapshot?, e: FirebaseFirestoreException?) {
        if (e != null) {
            if (!emitter.tryOnError(e)) RxJavaPlugins.onError(e)
            return
        }
        if (snapshot == null) {
            val ex = IllegalStateException("Unexpected null snapshot")
            if (!emitter.tryOnError(ex)) RxJavaPlugins.onError(ex)
            return
        }

        // A missing document emits nothing and leaves the stream open, so an absent game yields no
        // value rather than an error.
        if (snapshot.exists()) {
            val entity = snapshot.toObject(GameEntity::class.java) as GameEntity
            emitter.onNext(toGame(entity, repository.featuresFavoriteTeam(entity)))
        }
    }
}
