/*
 * Loads one team's season record from Firestore as a Single. The document id is the team's key.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.teams.record

import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.v2.entity.stats.records.TeamSeasonEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.stats.records.toTeamSeasonStats
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamSeasonStats
import com.google.firebase.firestore.FirebaseFirestore
import io.reactivex.Single

/**
 * Reads the document records/{team key} once; a missing document is an error.
 */
class FirestoreTeamSeasonStatsRepository(val firestore: FirebaseFirestore) : TeamSeasonStatsRepository {
  /**
   * A single get() per subscription, with no live updates.
   */
  override fun getTeamSeasonStats(team: Team): Single<TeamSeasonStats> = Single.create { emitter ->
    firestore.collection("records").document(team.key).get()
      .addOnSuccessListener { snapshot ->
        val entity = snapshot.toObject(TeamSeasonEntity::class.java)
        // toObject returns null for a document that does not exist. The key is included in the
        // message to make the failing team clear.
        if (entity == null) emitter.tryOnError(NoSuchElementException("No season stats for ${team.key}"))
        else emitter.onSuccess(entity.toTeamSeasonStats())
      }
      .addOnFailureListener { emitter.tryOnError(it) }
  }
}
