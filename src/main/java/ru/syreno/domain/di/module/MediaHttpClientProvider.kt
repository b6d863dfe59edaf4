/*
 * Lazily builds a single shared OkHttpClient for media requests. It is set up like the API client,
 * but it has no cache-time or auth interceptors and sets no timeouts, so OkHttp's 10-second
 * defaults apply.
 */
package ru.syreno.domain.di.module

import android.content.Context
import api.HttpClientProvider
import app.android.res.addNetworkInterceptors
import app.android.res.addYandexDns
import app.android.res.applyYandexTrust
import app.preferences.YandexDnsFallbackPreference
import app.preferences.YandexSslTrustFactoryPreference
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class MediaHttpClientProvider(
    private val loggingInterceptors: Collection<@JvmSuppressWildcards Interceptor>,
    private val commonHeadersInterceptor: Interceptor,
    private val networkAvailabilityInterceptor: Interceptor,
    private val errorReporterInterceptor: Interceptor,
    context: Context,
    yandexSslTrustFactoryPreference: YandexSslTrustFactoryPreference,
    yandexDnsFallbackPreference: YandexDnsFallbackPreference,
) : HttpClientProvider {
    private val httpClientInst: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        builder.addNetworkInterceptors(
            new = loggingInterceptors,
        )
        // The same builder object is returned, and interceptors run in the order added: headers,
        // then availability, then error reporting.
        val clientBuilder = builder
            .addInterceptor(commonHeadersInterceptor)
            .addInterceptor(networkAvailabilityInterceptor)
            .addInterceptor(errorReporterInterceptor)
        // Preference items are read once, when the lazy block first runs. The return values are
        // ignored, so any effect must come from changing clientBuilder in place.
        clientBuilder.applyYandexTrust(context, yandexSslTrustFactoryPreference.item)
        clientBuilder.addYandexDns(yandexDnsFallbackPreference.item)
        clientBuilder.build()
    }

    override fun getHttpClient(): OkHttpClient = httpClientInst
}
