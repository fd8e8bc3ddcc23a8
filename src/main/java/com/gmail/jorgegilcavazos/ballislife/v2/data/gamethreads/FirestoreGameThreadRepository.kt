/*
 * Finds the game-thread posts that might belong to one game. The repository fetches every
 * Firestore thread of the requested type once. The shared candidates filter then keeps threads
 * created near the game's start whose titles mention both teams, ordered oldest first. The
 * Realtime Database repository reuses the same filter.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.gamethreads

import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.v2.entity.gamethread.GameThreadEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.gamethread.toGameThread
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.GameThread
import com.google.firebase.firestore.FirebaseFirestore
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Reads the threads of a type from the collection "gamethreads" once.
 */
class FirestoreGameThreadRepository(val firestore: FirebaseFirestore) : GameThreadRepository {

  /**
   * Emits one list and then completes, so callers get a single result rather than live updates.
   */
  override fun findGameCandidateThreads(
      gameStartMillis: Long,
      homeTeam: Team,
      awayTeam: Team,
      type: GameThreadRepository.Type
  ): Observable<List<GameThread>> {
    // The query starts only on subscription. Disposing does not cancel the pending get.
    return Observable.create { emitter ->
      firestore.collection("gamethreads")
          .whereEqualTo("type", type.name.lowercase())
          .get()
          .addOnSuccessListener { snapshot ->
            emitter.onNext(snapshot.toObjects(GameThreadEntity::class.java).candidates(gameStartMillis, homeTeam, awayTeam))
            // Completes right after the single onNext, so there is at most one list per
            // subscription.
            emitter.onComplete()
          }
          .addOnFailureListener { emitter.tryOnError(it) }
    }
  }
}

/**
 * The threads posted from 3 hours before to 12 hours after the start whose title names both teams,
 * the oldest first.
 */
internal fun List<GameThreadEntity>.candidates(gameStartMillis: Long, home: Team, away: Team): List<GameThread> {
  // Truncates to whole seconds to match created_utc. For example, 1,999 ms becomes 1 s.
  val start = TimeUnit.MILLISECONDS.toSeconds(gameStartMillis)
  return filter {
    // The range is inclusive. A start of 1,000,000 s admits 989,200 through 1,043,200, that is
    // 10,800 s before to 43,200 s after. Titles must contain both nicknames, ignoring case.
    it.created_utc in (start - TimeUnit.HOURS.toSeconds(3))..(start + TimeUnit.HOURS.toSeconds(12))
        && it.title.contains(home.nickName, ignoreCase = true)
        && it.title.contains(away.nickName, ignoreCase = true)
  }.sortedBy { it.created_utc }.map { it.toGameThread() }
}
