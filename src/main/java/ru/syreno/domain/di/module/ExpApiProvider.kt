/*
 * Supplies a TvExperimentApi service. The Retrofit instance and the service are created together
 * on the first getLocalSource call.
 */
package ru.syreno.domain.di.module

import api.HttpClientProvider
import api.LocalSourceProvider
import api.TvExperimentApi
import com.google.gson.Gson
import app.di5.RetrofitFactory

class ExpApiProvider(
    retrofitFactory: RetrofitFactory,
    private val httpClientProvider: HttpClientProvider,
    gson: Gson,
) : LocalSourceProvider {
    private val expApiInst: TvExperimentApi by lazy {
        // Null is passed for the error adapter because this class takes none. The Retrofit object
        // is dropped once the service exists.
        retrofitFactory.createRetrofit("https://tv-exp.ott.example/", httpClientProvider, gson, null)
            .create(TvExperimentApi::class.java)
    }

    override fun getLocalSource(): TvExperimentApi =
        expApiInst
}
