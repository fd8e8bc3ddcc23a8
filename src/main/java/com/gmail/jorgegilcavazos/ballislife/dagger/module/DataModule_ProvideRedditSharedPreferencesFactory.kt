/*
 * On every get(), opens the app-private reddit_prefs file through the current Application;
 * repeated calls yield the same process-wide instance.
 */
package com.gmail.jorgegilcavazos.ballislife.dagger.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import javax.inject.Provider

class DataModule_ProvideRedditSharedPreferencesFactory(
    private val module: DataModule,
    private val appProvider: Provider<Application>
) : Provider<SharedPreferences> {

    override fun get(): SharedPreferences =
        appProvider.get().getSharedPreferences("reddit_prefs", Context.MODE_PRIVATE)
}
