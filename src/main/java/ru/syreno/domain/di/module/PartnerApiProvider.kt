/*
 * Supplies a PartnerSubscriptionApi service through getDatabase. It is created lazily on the first
 * call and reused for every later call.
 */
package ru.syreno.domain.di.module

import api.DatabaseProvider
import api.HttpClientProvider
import api.PartnerSubscriptionApi
import com.google.gson.Gson
import app.error.ErrorAdapter
import app.di5.RetrofitFactory

class PartnerApiProvider(
    retrofitFactory: RetrofitFactory,
    private val httpClientProvider: HttpClientProvider,
    gson: Gson,
    private val errorAdapter: ErrorAdapter,
) : DatabaseProvider {
    private val partnerApiInst: PartnerSubscriptionApi by lazy {
        // The Retrofit instance is built inline with a null error adapter. It is not kept after
        // create, so only the service is cached.
        retrofitFactory.createRetrofit("https://api.ott.example/", httpClientProvider, gson, null)
            .create(PartnerSubscriptionApi::class.java)
    }

    override fun getDatabase(): PartnerSubscriptionApi =
        partnerApiInst
}
