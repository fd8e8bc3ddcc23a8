/*
 * One provider class serves three repository bindings chosen by classId: 0 for games, 1 for box
 * scores and any other value for game threads. Each branch reads the remote config flag
 * use_realtime_db. When the flag is true it returns the Realtime Database repository, otherwise
 * the Firestore one. It logs which repository it picked.
 */
package com.gmail.jorgegilcavazos.ballislife.dagger.module

import com.gmail.jorgegilcavazos.ballislife.data.firebase.remoteconfig.RemoteConfig
import com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore.FirestoreBoxScoreRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.boxscore.RealtimeDBBoxScoreRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.FirestoreGameRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.games.RealtimeDBGameRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.gamethreads.FirestoreGameThreadRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.gamethreads.RealtimeDBGameThreadRepository

import javax.inject.Provider

import timber.log.Timber

class DataModuleV2_ProvideGameRepositoryFactory(
  private val module: DataModuleV2,
  private val configProvider: Provider<RemoteConfig>,
  private val firestoreRepoProvider: Provider<*>,
  private val realtimeDbRepoProvider: Provider<*>,
  // Selects which repository binding this shared factory provides.
  private val classId: Int
) : Provider<Any> {

  public override fun get(): Any {
    val repository: Any = when (classId) {
      0->{
        // Both repository providers are called before the flag is read, so both are requested no
        // matter which one is returned.
        val config: RemoteConfig = configProvider.get()
        // A provider passed with the wrong classId fails here with ClassCastException.
        val firestoreRepo = firestoreRepoProvider.get() as FirestoreGameRepository
        val realtimeDbRepo = realtimeDbRepoProvider.get() as RealtimeDBGameRepository

        // The choice is made on every get call and is not cached in this factory.
        val useRealtimeDb = config.getBoolean("use_realtime_db")
        if (useRealtimeDb) {
          Timber.i("Using realtime DB repository (GameRepository)")
          realtimeDbRepo
        }
        else {
          Timber.i("Using firestore DB repository (GameRepository)")
          firestoreRepo
        }

      }
      1->{
        val config: RemoteConfig = configProvider.get()
        val firestoreRepo = firestoreRepoProvider.get() as FirestoreBoxScoreRepository
        val realtimeDbRepo = realtimeDbRepoProvider.get() as RealtimeDBBoxScoreRepository
        val useRealtimeDb = config.getBoolean("use_realtime_db")
        if (useRealtimeDb) {
          Timber.i("Using realtime DB repository (BoxScoreRepository)")
          realtimeDbRepo
        }
        else {
          Timber.i("Using firestore DB repository (BoxScoreRepository)")
          firestoreRepo
        }

      }else->{
      val config: RemoteConfig = configProvider.get()
      val firestoreRepo: FirestoreGameThreadRepository=firestoreRepoProvider.get() as FirestoreGameThreadRepository
      val realtimeDbRepo: RealtimeDBGameThreadRepository=realtimeDbRepoProvider.get() as RealtimeDBGameThreadRepository
      val useRealtimeDb = config.getBoolean("use_realtime_db")
      if (useRealtimeDb) {
        Timber.i("Using realtime DB repository (GameThreadRepository)")
        realtimeDbRepo
      }
      else {
        Timber.i("Using firestore DB repository (GameThreadRepository)")
        firestoreRepo
      }
    }
    }


    return repository
  }
}
