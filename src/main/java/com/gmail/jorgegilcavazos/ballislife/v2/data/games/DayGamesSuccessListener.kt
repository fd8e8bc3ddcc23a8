/*
 * Turns the result of a one-time Firestore query for a day's games into a single RxJava emission.
 * Each returned document becomes a GameEntity, then a Game flagged by the repository's
 * favorite-team check, and the whole list goes to the Single's emitter.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.games

import com.gmail.jorgegilcavazos.ballislife.v2.entity.game.GameEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.game.toGame
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.SingleEmitter
import io.reactivex.plugins.RxJavaPlugins

class DayGamesSuccessListener(
        private val emitter: SingleEmitter<List<Game>>,
        private val repository: FirestoreGameRepository
) : OnSuccessListener<QuerySnapshot> {

    override fun onSuccess(snapshot: QuerySnapshot?) {
        if (snapshot == null) {
            val ex = IllegalStateException("Unexpected null snapshot")
            // tryOnError returns false once the subscriber has disposed, so the error is handed to
            // RxJavaPlugins instead of being dropped.
            if (!emitter.tryOnError(ex)) RxJavaPlugins.onError(ex)
            return
        }
        // A day with no games still succeeds, with an empty list rather than an error.
        val games: List<Game> = if (snapshot.isEmpty) {
            listOf()
        } else {
            snapshot.map {
                it.toObject(GameEntity::class.java)
            }.map {
                toGame(it, repository.featuresFavoriteTeam(it))
            }
        }
        emitter.onSuccess(games)
    }
}
