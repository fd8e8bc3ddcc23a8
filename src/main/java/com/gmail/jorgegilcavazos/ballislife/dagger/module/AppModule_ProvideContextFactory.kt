/*
 * One Provider class serves three bindings, picked by classId in get(): 0 returns the AppModule's
 * Application, 1 the default FirebaseFirestore instance, and any other id a new
 * CompositeDisposable on every call.
 */
package com.gmail.jorgegilcavazos.ballislife.dagger.module

import com.google.firebase.firestore.FirebaseFirestore

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Provider

class AppModule_ProvideContextFactory : Provider<Any> {
    // Selects which binding this shared factory provides.
    private val classId: Int
    private val module: Any

    constructor(module: AppModule, classId: Int) {
        this.classId = classId
        this.module = module
    }

    /**
     * This constructor fixes id 2, so it always yields a new CompositeDisposable.
     */
    constructor(module: DataModule) {
        this.classId = 2
        this.module = module
    }

    /**
     * Ids 0 and 1 expect an AppModule from the first constructor; the last branch casts the module
     * to DataModule.
     */
    override fun get(): Any = when (classId) {
        0 -> (module as AppModule).application
        1 -> FirebaseFirestore.getInstance()
        else -> provideCompositeDisposables(module as DataModule)
    }

    companion object {
        @JvmStatic
        fun provideCompositeDisposables(module: DataModule): CompositeDisposable = CompositeDisposable()
    }
}
