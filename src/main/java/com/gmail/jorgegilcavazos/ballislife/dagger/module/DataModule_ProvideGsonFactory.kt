/*
 * Provides one of several bindings chosen by classId: 0 yields a new Gson, 1 the application's
 * Firebase Analytics, and any other value its Firebase Messaging. The DataModule constructor fixes
 * classId to 0, so that path always returns Gson.
 */
package com.gmail.jorgegilcavazos.ballislife.dagger.module

import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.google.gson.Gson

import javax.inject.Provider

class DataModule_ProvideGsonFactory : Provider<Any> {
    // Selects which binding this shared factory provides.
    private val classId: Int
    private val module: Any

    constructor(module: AppModule, classId: Int) {
        this.classId = classId
        this.module = module
    }

    constructor(module: DataModule) {
        this.classId = 0
        this.module = module
    }

    override fun get(): Any {
        when (classId) {
            0 -> {
                // A fresh Gson is built on each get call; nothing is cached here.
                return Gson()
            }
            1 -> {
                return ((module as AppModule).application as SwishApplication).firebaseAnalytics
            }
            else -> {
                return ((module as AppModule).application as SwishApplication).firebaseMessaging
            }
        }
    }
}
