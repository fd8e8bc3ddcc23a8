/*
 * Creates a StreamableService proxy from the provided Retrofit on every get(); its paths are
 * relative, so that Retrofit's base address decides which host is called.
 */
package com.gmail.jorgegilcavazos.ballislife.dagger.module

import com.gmail.jorgegilcavazos.ballislife.data.service.StreamableService

import javax.inject.Provider

import retrofit2.Retrofit

class DataModule_ProvideStreamableServiceFactory(
    private val module: DataModule,
    private val retrofitProvider: Provider<Retrofit>
) : Provider<StreamableService> {

    override fun get(): StreamableService = retrofitProvider.get().create(StreamableService::class.java)
}
