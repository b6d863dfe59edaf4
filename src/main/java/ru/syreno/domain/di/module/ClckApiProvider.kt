/*
 * Exposes a UrlApi service backed by a Retrofit instance that is created lazily from the factory,
 * the HTTP client provider, Gson and the error adapter. Nothing is built until clckApi is first
 * read.
 */
package ru.syreno.domain.di.module

import api.ApiConfigProvider
import api.HttpClientProvider
import api.UrlApi
import com.google.gson.Gson
import app.error.ErrorAdapter
import app.di5.RetrofitFactory
import retrofit2.Retrofit

class ClckApiProvider(
    retrofitFactory: RetrofitFactory,
    private val httpClientProvider: HttpClientProvider,
    gson: Gson,
    private val errorAdapter: ErrorAdapter,
) : ApiConfigProvider {
    private val clckRetrofitInst: Retrofit by lazy {
        retrofitFactory.createRetrofit("https://clck.ru/", httpClientProvider, gson, errorAdapter)
    }

    /**
     * Reading clckApi creates the Retrofit first and then this service, and both are reused
     * afterwards.
     */
    private val clckApiInst: UrlApi by lazy {
        clckRetrofitInst.create(UrlApi::class.java)
    }

    override val clckApi: UrlApi
        get() = clckApiInst
}
