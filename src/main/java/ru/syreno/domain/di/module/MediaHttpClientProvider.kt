package ru.syreno.domain.di.module

import android.content.Context
import api.HttpClientProvider
import httpclient.addDnsFallback
import httpclient.addNetworkInterceptors
import httpclient.applySslTrust
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import preferences.DnsFallbackPreference
import preferences.SslTrustFactoryPreference

class MediaHttpClientProvider(
    private val loggingInterceptors: Collection<@JvmSuppressWildcards Interceptor>,
    private val commonHeadersInterceptor: Interceptor,
    private val networkAvailabilityInterceptor: Interceptor,
    private val errorReporterInterceptor: Interceptor,
    context: Context,
    yandexSslTrustFactoryPreference: SslTrustFactoryPreference,
    yandexDnsFallbackPreference: DnsFallbackPreference,
) : HttpClientProvider {
    /**
     * No timeouts are set, so OkHttp's 10-second defaults apply instead of 30 seconds. Unlike the
     * API client, there is no cache-time or auth interceptor.
     */
    private val httpClientInst: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        builder.addNetworkInterceptors(
            loggingInterceptors = loggingInterceptors,
        )
        val clientBuilder = builder
            .addInterceptor(commonHeadersInterceptor)
            .addInterceptor(networkAvailabilityInterceptor)
            .addInterceptor(errorReporterInterceptor)
        // Preference items are read only here, when the lazy client is first built.
        clientBuilder.applySslTrust(context, yandexSslTrustFactoryPreference.item)
        clientBuilder.addDnsFallback(yandexDnsFallbackPreference.item)
        clientBuilder.build()
    }

    override val httpClient: OkHttpClient
        get() = httpClientInst
}
