/*
 * The relative path joins the Retrofit base address, so shortcode abc requests videos/abc and
 * emits one parsed Streamable or an error.
 */
package com.gmail.jorgegilcavazos.ballislife.data.service

import com.gmail.jorgegilcavazos.ballislife.features.model.Streamable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/** Streamable's web API: a video's files by its shortcode. */
interface StreamableService {
    @GET("videos/{shortcode}")
    fun getStreamable(@Path("shortcode") shortcode: String): Single<Streamable>
}
