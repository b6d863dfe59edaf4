/*
 * Builds one OkHttpClient for backend calls the first time getHttpClient is called, then returns
 * that same instance to every caller. The logging interceptors, the five request interceptors and
 * the trust and DNS settings all go onto a single builder inside the lazy block. Preference values
 * are read only at that moment, so later changes never reach a client that is already built.
 */
package ru.syreno.domain.di.module

import android.content.Context
import api.HttpClientProvider
import app.android.res.addNetworkInterceptors
import app.android.res.addYandexDns
import app.android.res.applyYandexTrust
import app.preferences.YandexDnsFallbackPreference
import app.preferences.YandexSslTrustFactoryPreference
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class ApiHttpClientProvider(
    private val loggingInterceptors: Collection<@JvmSuppressWildcards Interceptor>,
    private val commonHeadersInterceptor: Interceptor,
    private val cacheTimeInterceptor: Interceptor,
    private val authInterceptor: Interceptor,
    private val networkAvailabilityInterceptor: Interceptor,
    private val errorReporterInterceptor: Interceptor,
    context: Context,
    yandexSslTrustFactoryPreference: YandexSslTrustFactoryPreference,
    yandexDnsFallbackPreference: YandexDnsFallbackPreference,
) : HttpClientProvider {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * client.
     */
    private val httpClientInst: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
        builder.addNetworkInterceptors(
            new = loggingInterceptors,
        )
        // addInterceptor returns the same builder, so builder and clientBuilder are one object.
        // OkHttp runs these in the order added: commonHeadersInterceptor first,
        // errorReporterInterceptor last.
        val clientBuilder = builder
            .addInterceptor(commonHeadersInterceptor)
            .addInterceptor(cacheTimeInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(networkAvailabilityInterceptor)
            .addInterceptor(errorReporterInterceptor)
        // Both results are discarded, so these calls take effect only by changing clientBuilder
        // before build.
        clientBuilder.applyYandexTrust(context, yandexSslTrustFactoryPreference.item)
        clientBuilder.addYandexDns(yandexDnsFallbackPreference.item)
        clientBuilder.build()
    }

    override fun getHttpClient(): OkHttpClient = httpClientInst
}
