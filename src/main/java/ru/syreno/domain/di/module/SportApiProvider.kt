/*
 * Hands out a SportApi service through getMapper. It is backed by a Retrofit instance that is
 * built lazily once with the injected client provider, Gson and error adapter.
 */
package ru.syreno.domain.di.module

import api.HttpClientProvider
import api.MapperProvider
import api.SportApi
import com.google.gson.Gson
import app.error.ErrorAdapter
import app.di5.RetrofitFactory
import retrofit2.Retrofit

class SportApiProvider(
    retrofitFactory: RetrofitFactory,
    private val httpClientProvider: HttpClientProvider,
    gson: Gson,
    private val errorAdapter: ErrorAdapter
) : MapperProvider {
    private val sportRetrofitInst: Retrofit by lazy {
        retrofitFactory.createRetrofit("https://api.ott.example/", httpClientProvider, gson, errorAdapter)
    }

    /**
     * The first getMapper call triggers sportRetrofitInst and then this service. Afterwards both
     * stay cached for the provider's lifetime.
     */
    private val sportApiInst: SportApi by lazy {
        sportRetrofitInst.create(SportApi::class.java)
    }

    override fun getMapper(): SportApi =
        sportApiInst
}
