package com.yandex.plus.pay.network

import android.content.Context
import app.payments.config.DebugNetworkConfig
import app.payments.config.ServiceUrls
import app.utils.ConverterFactory
import okhttp3.OkHttpClient
import pay.support.ReporterHolder
import retrofit2.Retrofit

/**
 * The billing backend's client: Retrofit over OkHttp at the debug end point when one is set, else
 * at the service's API url. Every request carries the client id and the service token.
 */
internal class NetworkDirector(
    context: Context,
    private val clientId: String,
    private val secret: String?,
    private val serviceToken: String,
    private val debugConfig: DebugNetworkConfig?,
    private val urls: ServiceUrls,
) {
    val api: BillingApi by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("X-Client-Id", clientId)
                        .header("X-Service-Token", serviceToken)
                        .build()
                )
            }
            .addInterceptor(OkHttpLog(OkHttpLog.Level.BASIC) { ReporterHolder.reporter?.log(it) })
            .build()
        Retrofit.Builder()
            .baseUrl(debugConfig?.endPoint?.apiUrl ?: urls.apiUrl)
            .client(client)
            // The backend answers in its own form, which the billing converters read by the declared type.
            .addConverterFactory(ConverterFactory(2))
            .build()
            .create(BillingApi::class.java)
    }
}
