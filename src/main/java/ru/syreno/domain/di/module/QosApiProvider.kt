/*
 * Returns a QosApi service from getPreferences. The service is built on the first call from a
 * Retrofit instance that uses the injected client provider, Gson and error adapter.
 */
package ru.syreno.domain.di.module

import api.HttpClientProvider
import api.PreferencesProvider
import api.QosApi
import com.google.gson.Gson
import app.error.ErrorAdapter
import app.di5.RetrofitFactory

class QosApiProvider(
    retrofitFactory: RetrofitFactory,
    private val httpClientProvider: HttpClientProvider,
    gson: Gson,
    private val errorAdapter: ErrorAdapter
) : PreferencesProvider {
    private val qosApiInst: QosApi by lazy {
        // The Retrofit instance exists only long enough to create the service, so just qosApiInst
        // is cached.
        retrofitFactory.createRetrofit("https://qos-api.ott.example/", httpClientProvider, gson, errorAdapter)
            .create(QosApi::class.java)
    }

    override fun getPreferences(): QosApi =
        qosApiInst
}
