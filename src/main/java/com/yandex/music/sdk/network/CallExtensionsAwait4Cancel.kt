/*
 * Cancels the wrapped call when invoked. The Throwable argument is unused.
 */
package com.yandex.music.sdk.network

import retrofit2.Call

class CallExtensionsAwait4Cancel(
    private val call: Call<Any?>,
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        call.cancel()
    }
}
