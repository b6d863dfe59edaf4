/*
 * Hands out a MusicRecognitionApi service. Its Retrofit instance, built with the injected HTTP
 * client provider, Gson and error adapter, is created only on the first getRemoteSource call and
 * reused after that.
 */
package ru.syreno.domain.di.module

import api.HttpClientProvider
import api.MusicRecognitionApi
import api.RemoteSourceProvider
import com.google.gson.Gson
import app.error.ErrorAdapter
import app.di5.RetrofitFactory
import retrofit2.Retrofit

class DeepdiveApiProvider(
    retrofitFactory: RetrofitFactory,
    private val httpClientProvider: HttpClientProvider,
    gson: Gson,
    private val errorAdapter: ErrorAdapter,
) : RemoteSourceProvider {
    private val deepdiveRetrofitInst: Retrofit by lazy {
        retrofitFactory.createRetrofit("https://recognition.ott.example/", httpClientProvider, gson, errorAdapter)
    }

    /**
     * Creating this service forces deepdiveRetrofitInst to initialise first, so both are built in
     * one call.
     */
    private val deepdiveApiInst: MusicRecognitionApi by lazy {
        deepdiveRetrofitInst.create(MusicRecognitionApi::class.java)
    }

    override fun getRemoteSource(): MusicRecognitionApi =
        deepdiveApiInst
}
