/*
 * Serves games from the Realtime Database as Rx streams. Day queries match the "date" child
 * against the calendar day formatted as eight digits, year then month then day. Each GameEntity is
 * mapped to a Game, together with whether it involves the favorite team from GeneralPrefs. Live
 * streams attach a value listener and detach it through setCancellable. The one-shot Single reads
 * once. All database errors go through tryOnError, with RxJavaPlugins as the fallback.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.games

import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefs
import com.gmail.jorgegilcavazos.ballislife.v2.entity.game.GameEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.game.toGame
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Game
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The Realtime Database twin of FirestoreGameRepository: games live under v3/games/{gameId}.
 */
class RealtimeDBGameRepository constructor(
        val realtimeDb: FirebaseDatabase,
        val generalPrefs: GeneralPrefs
) : GameRepository {

    /**
     * Example: a favorite of "BOS" with homeAbbr "BOS" gives true. With no favorite stored, the
     * result is always false. The check is exact, so case must match.
     */
    fun featuresFavoriteTeam(entity: GameEntity): Boolean {
        val favoriteTeamAbbr = generalPrefs.getFavoriteTeam() ?: return false
        return favoriteTeamAbbr == entity.homeAbbr || favoriteTeamAbbr == entity.visitorAbbr
    }

    /**
     * Root of all game nodes, shared by the day queries and the single-game lookups.
     */
    private fun games() = realtimeDb.reference.child("v3").child("games")

    /**
     * A new SimpleDateFormat is built on each call. Only the calendar's instant is passed, so the
     * day is computed in the formatter's default time zone, not the calendar's.
     */
    private fun dayQuery(calendar: Calendar) =
            games().orderByChild("date").equalTo(SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.time))

    /**
     * Keeps the order of the query's children. A day with no games yields an empty list, not an
     * error.
     */
    private fun toGames(snapshot: DataSnapshot): List<Game> = snapshot.children.map {
        val entity = it.getValue(GameEntity::class.java) as GameEntity
        toGame(entity, featuresFavoriteTeam(entity))
    }

    /**
     * Emits the day's full list again on every change under the matching nodes, until disposed.
     */
    override fun getDayGames(calendar: Calendar): Observable<List<Game>> {
        return Observable.create<List<Game>> { emitter ->
            val query = dayQuery(calendar)
            val listener = query.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Skips a callback that arrives after disposal but before the listener is
                    // detached.
                    if (!emitter.isDisposed) emitter.onNext(toGames(snapshot))
                }

                override fun onCancelled(error: DatabaseError) = onError(emitter, error)
            })
            emitter.setCancellable { query.removeEventListener(listener) }
        }
    }

    /**
     * Reads the day once. An empty day succeeds with an empty list.
     */
    override fun getDayGamesOnce(calendar: Calendar): Single<List<Game>> {
        return Single.create<List<Game>> { emitter ->
            dayQuery(calendar).addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) = emitter.onSuccess(toGames(snapshot))

                override fun onCancelled(error: DatabaseError) {
                    val exception = error.toException()
                    if (!emitter.tryOnError(exception)) RxJavaPlugins.onError(exception)
                }
            })
        }
    }

    /**
     * Unlike the day streams, a missing game emits nothing rather than an empty value.
     */
    override fun getGame(gameId: String): Observable<Game> {
        return Observable.create<Game> { emitter ->
            val reference = games().child(gameId)
            val listener = reference.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // A missing node emits nothing and leaves the stream open.
                    if (!snapshot.exists()) return
                    val entity = snapshot.getValue(GameEntity::class.java) as GameEntity
                    emitter.onNext(toGame(entity, featuresFavoriteTeam(entity)))
                }

                override fun onCancelled(error: DatabaseError) = onError(emitter, error)
            })
            emitter.setCancellable { reference.removeEventListener(listener) }
        }
    }

    /**
     * Shared by both Observable streams. The Single handles its own errors because its emitter
     * type differs.
     */
    private fun onError(emitter: ObservableEmitter<*>, error: DatabaseError) {
        val exception = error.toException()
        if (!emitter.tryOnError(exception)) RxJavaPlugins.onError(exception)
    }
}
