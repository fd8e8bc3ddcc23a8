/*
 * Builds the app's Room database named swish-db from the context provider. Each get call builds a
 * new instance, so any sharing depends on how this provider is scoped.
 */
package com.gmail.jorgegilcavazos.ballislife.dagger.module

import android.content.Context

import androidx.room.Room

import com.gmail.jorgegilcavazos.ballislife.v2.room.AppDatabase

import javax.inject.Provider

class DatabaseModule_ProvideRoomDatabaseFactory(
    private val module: DatabaseModule,
    private val contextProvider: Provider<Context>
) : Provider<AppDatabase> {

    public override fun get(): AppDatabase =
        Room.databaseBuilder(contextProvider.get(), AppDatabase::class.java, "swish-db").build()
}
