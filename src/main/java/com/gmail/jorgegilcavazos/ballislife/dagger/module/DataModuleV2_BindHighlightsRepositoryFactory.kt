/*
 * Supplies the highlights repository binding by passing each get call through to the Firestore
 * highlights repository provider, typed as Any.
 */
package com.gmail.jorgegilcavazos.ballislife.dagger.module

import com.gmail.jorgegilcavazos.ballislife.v2.data.highlights.FirestoreHighlightsRepository

import javax.inject.Provider

class DataModuleV2_BindHighlightsRepositoryFactory(
    private val module: DataModuleV2,
    private val repoProvider: Provider<FirestoreHighlightsRepository>
) : Provider<Any> {

    public override fun get(): Any = repoProvider.get()
}
