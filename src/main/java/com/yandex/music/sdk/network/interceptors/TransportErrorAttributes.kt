/*
 * Acts as a callback that fills an AttributesBuilder for a transport failure, recording the
 * request method, the URL before the first '?', the encoded query (null if none) and the error's
 * canonical class name and message.
 */
package com.yandex.music.sdk.network.interceptors

import com.yandex.music.sdk.analytics.AttributesBuilder
import okhttp3.Request

internal class TransportErrorAttributes(
    private val request: Request,
    private val error: Throwable
) : (AttributesBuilder) -> Unit {

    override fun invoke(builder: AttributesBuilder) {
        builder.put("method", request.method)
        builder.put("url", request.url.toString().split("?").firstOrNull() ?: request.url.toString())
        builder.put("query", request.url.encodedQuery)
        builder.put("class", error::class.java.canonicalName)
        builder.put("message", error.message)
    }

}
