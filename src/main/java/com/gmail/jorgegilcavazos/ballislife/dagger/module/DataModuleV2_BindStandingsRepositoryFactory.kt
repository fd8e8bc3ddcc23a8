/*
 * Supplies the standings repository binding by passing each get call through to the Firestore
 * standings repository provider, typed as Any.
 */
package com.gmail.jorgegilcavazos.ballislife.dagger.module

import com.gmail.jorgegilcavazos.ballislife.v2.data.standings.FirestoreStandingsRepository

import javax.inject.Provider

class DataModuleV2_BindStandingsRepositoryFactory(
  private val module: DataModuleV2,
  private val repoProvider: Provider<FirestoreStandingsRepository>
) : Provider<Any> {

  public override fun get(): Any = repoProvider.get()
}
