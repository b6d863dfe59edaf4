/*
 * Provides a MusicPlaylistApi service through getSettings. Its Retrofit instance is built lazily
 * with the injected client provider, Gson and error adapter, and is created only when that service
 * is first needed.
 */
package ru.syreno.domain.di.module

import api.HttpClientProvider
import api.MusicPlaylistApi
import api.SettingsProvider
import com.google.gson.Gson
import app.error.ErrorAdapter
import app.di5.RetrofitFactory
import retrofit2.Retrofit

class MusicApiProvider(
    retrofitFactory: RetrofitFactory,
    private val httpClientProvider: HttpClientProvider,
    gson: Gson,
    private val errorAdapter: ErrorAdapter,
) : SettingsProvider {
    private val musicRetrofitInst: Retrofit by lazy {
        retrofitFactory.createRetrofit("https://api.ott.example/", httpClientProvider, gson, errorAdapter)
    }

    /**
     * Built on the first getSettings call, which also creates musicRetrofitInst; later calls
     * return this same cached service.
     */
    private val deepdiveApiInst: MusicPlaylistApi by lazy {
        musicRetrofitInst.create(MusicPlaylistApi::class.java)
    }

    override fun getSettings(): MusicPlaylistApi =
        deepdiveApiInst
}
