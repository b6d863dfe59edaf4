/*
 * Cancels the wrapped Retrofit call whenever invoked and ignores the Throwable argument.
 */
package com.yandex.music.sdk.network

import network.ApiResponse
import retrofit2.Call

class CallExtensionsAwait2Cancel(
    private val call: Call<ApiResponse<Any?>>,
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        call.cancel()
    }
}
