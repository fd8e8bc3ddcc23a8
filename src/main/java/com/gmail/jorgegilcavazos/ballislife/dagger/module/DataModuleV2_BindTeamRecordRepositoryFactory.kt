/*
 * Supplies the team record binding by passing each get call through to the provider of the
 * Firestore team season stats repository.
 */
package com.gmail.jorgegilcavazos.ballislife.dagger.module

import com.gmail.jorgegilcavazos.ballislife.v2.data.teams.record.FirestoreTeamSeasonStatsRepository

import javax.inject.Provider

class DataModuleV2_BindTeamRecordRepositoryFactory(
  private val module: DataModuleV2,
  private val repoProvider: Provider<FirestoreTeamSeasonStatsRepository>
) : Provider<Any> {

  public override fun get(): Any = repoProvider.get()
}
