/*
 * One provider class serves several bindings chosen by classId: 0 yields the Firebase Realtime
 * Database with persistence enabled, 1 the application, 2 the app's Firebase Storage, and any
 * other value a new OkHttp client. The DataModule constructor fixes classId to 3, so a factory
 * built that way always returns an OkHttp client.
 */
package com.gmail.jorgegilcavazos.ballislife.dagger.module

import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.google.firebase.database.FirebaseDatabase

import java.util.Objects

import javax.inject.Provider

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class AppModule_ProvideRealtimeDbFactory : Provider<Any> {
    // Selects which binding this shared factory provides.
    private val classId: Int
    private val module: Any

    constructor(module: AppModule, classId: Int) {
        this.classId = classId
        this.module = module
    }

    constructor(module: DataModule) {
        this.classId = 3
        this.module = module
    }

    public override fun get(): Any {
        val provided: Any
        when (classId) {
            0 -> {
                val database = FirebaseDatabase.getInstance()
                database.setPersistenceEnabled(true)
                provided = database
            }
            1 ->
                provided = Objects.requireNonNull((module as AppModule).application,
                    "Cannot return null from a non-@Nullable @Provides method")

            // The cast throws ClassCastException if the module's application is not a
            // SwishApplication.
            2 ->
                provided = ((module as AppModule).application as SwishApplication).firebaseStorage

            else -> {
                val interceptor = HttpLoggingInterceptor()
                // At level NONE the interceptor stays in the chain but logs nothing.
                interceptor.level = HttpLoggingInterceptor.Level.NONE
                provided = OkHttpClient.Builder().addInterceptor(interceptor).build()
            }
        }
        return provided
    }
}
