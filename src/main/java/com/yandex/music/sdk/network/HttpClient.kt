/*
 * Builds OkHttp clients and Retrofit services from a NetworkConfig and an AuthTokenHolder. Two
 * clients are created lazily from createHttpClientBuilder, so they get the same timeouts and
 * request limits. Both clients share the auth and extra-headers interceptor instances. Only
 * httpClient adds LogInterceptor, so file traffic is not logged. createService goes through
 * buildRetrofit with httpClient and returns a Retrofit implementation of the given interface.
 */
package com.yandex.music.sdk.network

import auth2.AuthHeaderProvider
import com.yandex.music.sdk.network.interceptors.LogInterceptor
import app.network.converters.BuiltInConverterFactory
import interceptors.AuthInterceptor
import network2.HeadersInterceptor
import network2.NetworkErrorInterceptor
import app.json2.JsonConverterFactory
import app.network3.AuthTokenHolder
import app.network3.NetworkConfig
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class HttpClient(
    val config: NetworkConfig,
    tokenHolder: AuthTokenHolder,
) {

    val authStorage = AuthHeaderProvider(config, tokenHolder)

    val extraHeadersInterceptor = HeadersInterceptor(config, tokenHolder)

    val authInterceptor = AuthInterceptor(config, tokenHolder)

    /**
     * OkHttp runs network interceptors in the order they are added. Auth therefore runs first and
     * the extra-headers interceptor last.
     */
    val httpClient: OkHttpClient by lazy {
        createHttpClientBuilder()
            .addNetworkInterceptor(authInterceptor)
            .addNetworkInterceptor(NetworkErrorInterceptor())
            .addNetworkInterceptor(LogInterceptor(config.logLevel))
            .addNetworkInterceptor(extraHeadersInterceptor)
            .build()
    }

    val httpClientForFiles: OkHttpClient by lazy {
        createHttpClientBuilder()
            .addNetworkInterceptor(authInterceptor)
            .addNetworkInterceptor(NetworkErrorInterceptor())
            .addNetworkInterceptor(extraHeadersInterceptor)
            .build()
    }

    /**
     * baseUrl falls back to config.language when the caller passes none.
     */
    fun <T : Any> createService(
        service: Class<T>,
        jsonConvertFactory: JsonConverterFactory,
        baseUrl: String = config.language,
    ): T = buildRetrofit(jsonConvertFactory, baseUrl, httpClient).create(service)

    fun buildRetrofit(
        jsonConvertFactory: JsonConverterFactory?,
        baseUrl: String,
        client: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder().apply {
            // Retrofit consults converter factories in registration order. An optional JSON
            // factory is therefore tried before BuiltInConverterFactory.
            jsonConvertFactory?.let { addConverterFactory(it) }
            addConverterFactory(BuiltInConverterFactory())
            baseUrl(baseUrl)
            client(client)
        }.build()
    }

    fun createHttpClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            // Each timeout takes its amount from timeOffsetUs and its unit from index. A
            // ClassCastException is thrown if index is not a TimeUnit.
            connectTimeout(config.connectionTimeout.timeOffsetUs, (config.connectionTimeout.index as TimeUnit))
            readTimeout(
                config.readTimeout.timeOffsetUs,
                (config.readTimeout.index as TimeUnit)
            )
            writeTimeout(
                config.writeTimeout.timeOffsetUs,
                (config.writeTimeout.index as TimeUnit)
            )
            // Each builder gets its own Dispatcher and cached thread pool. httpClient and
            // httpClientForFiles each allow 32 concurrent requests, with at most 8 per host.
            dispatcher(Dispatcher(Executors.newCachedThreadPool()).apply {
                maxRequests = 32
                maxRequestsPerHost = 8
            })
        }
    }

    /**
     * Describes request authorization either as a single OAuth token or as a list of custom
     * name/value header pairs.
     */
    sealed class Authorization {

        data class OAuth(val token: String) : Authorization()

        data class Custom(val headers: List<Pair<String, String>>) : Authorization()
    }
}
