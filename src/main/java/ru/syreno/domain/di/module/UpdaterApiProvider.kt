/*
 * Supplies an UpdatesApi service and the OkHttpClient from the injected provider. The service is
 * created lazily, with its own Retrofit instance built from that same provider, Gson and the error
 * adapter.
 */
package ru.syreno.domain.di.module

import api.ClientProvider
import api.HttpClientProvider
import api.UpdatesApi
import com.google.gson.Gson
import app.error.ErrorAdapter
import app.di5.RetrofitFactory
import okhttp3.OkHttpClient

class UpdaterApiProvider(
    retrofitFactory: RetrofitFactory,
    private val httpClientProvider: HttpClientProvider,
    gson: Gson,
    private val errorAdapter: ErrorAdapter
) : ClientProvider {
    private val api: UpdatesApi by lazy {
        retrofitFactory.createRetrofit("https://app-updater.ott.example/", httpClientProvider, gson, errorAdapter)
            .create(UpdatesApi::class.java)
    }

    override fun getApiServiceFactory(): UpdatesApi =
        api
    /**
     * Returns whatever client the provider holds, which is the same provider the Retrofit instance
     * above was built with.
     */
    override fun getOkHttpClient(): OkHttpClient =
        httpClientProvider.httpClient
}
