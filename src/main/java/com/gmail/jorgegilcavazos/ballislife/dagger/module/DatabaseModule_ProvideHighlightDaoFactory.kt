/*
 * Supplies the highlight DAO by taking it from the Room database that the database provider
 * returns on each get call.
 */
package com.gmail.jorgegilcavazos.ballislife.dagger.module

import com.gmail.jorgegilcavazos.ballislife.v2.room.AppDatabase
import com.gmail.jorgegilcavazos.ballislife.v2.room.HighlightDao

import java.util.Objects

import javax.inject.Provider

class DatabaseModule_ProvideHighlightDaoFactory(
    private val module: DatabaseModule,
    private val dbProvider: Provider<AppDatabase>
) : Provider<HighlightDao> {

    /**
     * requireNonNull turns a null DAO into a NullPointerException carrying this message instead of
     * passing null on.
     */
    public override fun get(): HighlightDao = Objects.requireNonNull(
        dbProvider.get().highlightDao(), "Cannot return null from a non-@Nullable @Provides method")
}
