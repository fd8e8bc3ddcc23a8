/*
 * Opens an app-private SharedPreferences file named after the package, fetching the Application
 * again on each get().
 */
package com.gmail.jorgegilcavazos.ballislife.dagger.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import javax.inject.Provider

class DataModule_ProvideDefaultSharedPreferencesFactory(
    private val module: DataModule,
    private val appProvider: Provider<Application>
) : Provider<SharedPreferences> {

    /**
     * The file the settings screen's preferences use by default: "<package>_preferences".
     */
    override fun get(): SharedPreferences = appProvider.get().let {
        // For package a.b the file is a.b_preferences; Android returns the same instance for a
        // given name within a process.
        it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}
