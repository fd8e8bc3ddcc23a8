/*
 * Builds a new Retrofit on every get() over the shared OkHttpClient, with Gson parsing bodies and
 * RxJava 2 adapters that let service methods return Single or Observable.
 */
package com.gmail.jorgegilcavazos.ballislife.dagger.module

import com.google.gson.Gson

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Id 0 gives the Retrofit for the app's own API, 1 the one for Streamable. Each base address is
 * read from a system property.
 */
class DataModule_ProvideRetrofitForSwishFactory(
    private val module: DataModule,
    private val gsonProvider: Provider<Gson>,
    private val okHttpClientProvider: Provider<OkHttpClient>,
    // Selects which binding this shared factory provides.
    private val classId: Int
) : Provider<Retrofit> {

    override fun get(): Retrofit {
        // Any classId other than 0 takes the Streamable branch. An unset property falls back to
        // the given default, and Retrofit rejects a base address that does not end in a slash.
        val baseUrl = if (classId == 0) {
            System.getProperty("swish.api.url", "https://swish.invalid/")
        } else {
            System.getProperty("streamable.api.url", "https://api.streamable.com/")
        }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClientProvider.get())
            .addConverterFactory(GsonConverterFactory.create(gsonProvider.get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
