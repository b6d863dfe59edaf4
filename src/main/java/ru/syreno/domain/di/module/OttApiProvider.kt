/*
 * Exposes both a lazily built Retrofit instance and the BackendApi service created from it. Either
 * getter may come first: getApiService forces the Retrofit to be built, and getRetrofit returns
 * that same instance.
 */
package ru.syreno.domain.di.module

import api.BackendApi
import api.HttpClientProvider
import api.RetrofitProvider
import com.google.gson.Gson
import app.error.ErrorAdapter
import app.di5.RetrofitFactory
import retrofit2.Retrofit

class OttApiProvider(
    retrofitFactory: RetrofitFactory,
    private val httpClientProvider: HttpClientProvider,
    gson: Gson,
    private val errorAdapter: ErrorAdapter,
) : RetrofitProvider {
    private val ottRetrofitInst: Retrofit by lazy {
        retrofitFactory.createRetrofit("https://api.ott.example/", httpClientProvider, gson, errorAdapter)
    }

    /**
     * Depends on ottRetrofitInst, so the first call to either getter creates the shared Retrofit
     * exactly once.
     */
    private val ottApiInst: BackendApi by lazy {
        ottRetrofitInst.create(BackendApi::class.java)
    }

    override fun getRetrofit(): Retrofit =
        ottRetrofitInst

    override fun getApiService(): BackendApi =
        ottApiInst
}
