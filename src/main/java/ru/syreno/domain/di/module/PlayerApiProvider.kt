/*
 * Provides a StreamsApi service through component(). It is backed by a Retrofit instance built
 * lazily from the factory, the injected client provider, Gson and the error adapter, and both are
 * reused after the first call.
 */
package ru.syreno.domain.di.module

import api.HttpClientProvider
import com.google.gson.Gson
import app.error.ErrorAdapter
import app.di5.RetrofitFactory
import app.component.ComponentProvider
import app.component.StreamsApi
import retrofit2.Retrofit

class PlayerApiProvider(
    retrofitFactory: RetrofitFactory,
    private val httpClientProvider: HttpClientProvider,
    gson: Gson,
    private val errorAdapter: ErrorAdapter
) : ComponentProvider {
    private val playerRetrofitInst: Retrofit by lazy {
        retrofitFactory.createRetrofit("https://api.ott.example/", httpClientProvider, gson, errorAdapter)
    }

    /**
     * The first component() call builds playerRetrofitInst and then this service. Later calls only
     * return the cached object.
     */
    private val playerApiInst: StreamsApi by lazy {
        playerRetrofitInst.create(StreamsApi::class.java)
    }

    override fun component(): StreamsApi = playerApiInst
}
