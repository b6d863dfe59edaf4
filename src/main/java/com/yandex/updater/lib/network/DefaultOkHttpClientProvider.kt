/*
 * Supplies one OkHttpClient, built lazily on the first getClient call and reused after that, with
 * a 10-second connect timeout and a 180-second read timeout.
 */
package com.yandex.updater.lib.network

import okhttp3.OkHttpClient
import tj.OkHttpClientProvider
import java.util.concurrent.TimeUnit

class DefaultOkHttpClientProvider : OkHttpClientProvider {
    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(180, TimeUnit.SECONDS)
            .build()
    }

    override fun getClient() = okHttpClient
}
