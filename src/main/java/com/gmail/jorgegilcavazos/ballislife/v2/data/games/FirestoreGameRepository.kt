/*
 * Reads games from the Firestore "games" collection and exposes them as RxJava streams: a live
 * Observable for one day, a one-shot Single for one day, and a live Observable for a single game
 * document. Every path maps documents to GameEntity and then to the UI Game model, passing the
 * result of featuresFavoriteTeam, which reads the favorite team from GeneralPrefs. The live
 * streams register snapshot listeners inside Observable.create and give the registration to
 * setCancellable, so disposing the subscription removes the listener. The one-shot and single-game
 * paths delegate their callbacks to DayGamesSuccessListener and GameEventListener.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.games

import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefs
import com.gmail.jorgegilcavazos.ballislife.v2.entity.game.GameEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.game.toGame
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.QuerySnapshot
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FirestoreGameRepository constructor(
        val firestore: FirebaseFirestore,
        val generalPrefs: GeneralPrefs
) : GameRepository {

    private val cacheDayGamesRelay: BehaviorRelay<MutableList<Game>> = BehaviorRelay.create()

    /**
     * True when the stored favorite abbreviation exactly matches the home or visitor abbreviation:
     * with favorite "BOS", a game with home "BOS" and visitor "NYK" gives true, and no stored
     * favorite (null) gives false.
     */
    fun featuresFavoriteTeam(entity: GameEntity): Boolean {
        val favoriteTeamAbbr = generalPrefs.getFavoriteTeam() ?: return false
        return favoriteTeamAbbr.equals(entity.homeAbbr)
                || favoriteTeamAbbr.equals(entity.visitorAbbr)
    }

    override fun getDayGames(calendar: Calendar): Observable<List<Game>> {
        // Games are matched on the "date" field as an eight-digit yyyyMMdd string, and Locale.US
        // keeps the digits ASCII whatever the device locale. The listener fires again on each
        // change to the matching documents, so one subscription can emit many lists.
        return Observable.create(ObservableOnSubscribe<List<Game>> { emitter ->
            val listenerRegistration = firestore.collection("games")
                    .whereEqualTo("date", SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.time))
                    .addSnapshotListener { snapshot: QuerySnapshot?,
                                           e: FirebaseFirestoreException? ->
                        if (e != null) {
                            // A listener error ends the stream; after disposal it is reported to
                            // the global RxJava handler instead.
                            if (!emitter.tryOnError(e)) RxJavaPlugins.onError(e)
                            return@addSnapshotListener
                        }

                        if (snapshot == null) {
                            val ex = IllegalStateException("Unexpected null snapshot")
                            if (!emitter.tryOnError(ex)) RxJavaPlugins.onError(ex)
                            return@addSnapshotListener
                        }

                        val games: List<Game> = if (snapshot.isEmpty) {
                            listOf()
                        } else {
                            snapshot.map {
                                it.toObject(GameEntity::class.java)
                            }.map {
                                toGame(it, featuresFavoriteTeam(it))
                            }
                        }
                        if (!emitter.isDisposed) emitter.onNext(games)
                    }
            // Without this, the Firestore listener would keep delivering snapshots after the
            // subscriber disposes.
            emitter.setCancellable(ListenerRegistrationCancellable(listenerRegistration, 0))

        })
    }

    override fun getDayGamesOnce(calendar: Calendar): Single<List<Game>> {
        // Unlike getDayGames, this reads the day's games once with get() and emits a single list;
        // a failed query goes straight to tryOnError.
        return Single.create<List<Game>> { emitter ->
            firestore.collection("games")
                    .whereEqualTo("date", SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.time))
                    .get()
                    .addOnSuccessListener(DayGamesSuccessListener(emitter, this))
                    .addOnFailureListener { emitter.tryOnError(it) }
        }
    }

    override fun getGame(gameId: String): Observable<Game> {
        // MetadataChanges.INCLUDE also fires on metadata-only changes, such as a cached snapshot
        // being confirmed by the server, so the same game can be emitted more than once.
        return Observable.create<Game> { emitter ->
            val listenerRegistration = firestore.collection("games")
                    .document(gameId)
                    .addSnapshotListener(MetadataChanges.INCLUDE, GameEventListener(emitter, this))
            emitter.setCancellable(ListenerRegistrationCancellable(listenerRegistration, 1))
        }
    }
}
