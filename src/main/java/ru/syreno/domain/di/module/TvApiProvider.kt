/*
 * Exposes a TvChannelsApi service through getRepository. It is created on first use from a
 * Retrofit instance built with the injected client provider, Gson and error adapter.
 */
package ru.syreno.domain.di.module

import api.HttpClientProvider
import api.RepositoryProvider
import api.TvChannelsApi
import com.google.gson.Gson
import app.error.ErrorAdapter
import app.di5.RetrofitFactory
import retrofit2.Retrofit

class TvApiProvider(
    retrofitFactory: RetrofitFactory,
    private val httpClientProvider: HttpClientProvider,
    gson: Gson,
    private val errorAdapter: ErrorAdapter
) : RepositoryProvider {
    private val tvRetrofitInst: Retrofit by lazy {
        retrofitFactory.createRetrofit("https://api.ott.example/", httpClientProvider, gson, errorAdapter)
    }

    /**
     * Initialising this forces tvRetrofitInst to be built first. Every later getRepository call
     * returns this same service.
     */
    private val tvApiInst: TvChannelsApi by lazy {
        tvRetrofitInst.create(TvChannelsApi::class.java)
    }

    override fun getRepository(): TvChannelsApi =
        tvApiInst
}
