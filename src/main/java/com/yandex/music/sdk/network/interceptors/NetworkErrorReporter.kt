/*
 * Sends HTTP error responses to AppMetricaEngine.reporter in two forms. The first is a reported
 * error carrying an IOException whose message summarises the request and response. The second is
 * an event that carries the same details as separate attributes, plus the status code and query.
 * Backend and client errors take the same path and differ only in the name they report under. The
 * code argument is reported as given and is not checked against the response.
 */
package com.yandex.music.sdk.network.interceptors

import com.yandex.music.sdk.analytics.AppMetricaEngine
import java.io.IOException
import okhttp3.Request
import okhttp3.Response

object NetworkErrorReporter {

    fun reportBackendError(code: Int, request: Request, response: Response) {
        AppMetricaEngine.reporter.apply {
            val message = "{request: " +
                    "${request.method} ${request.url.toString().split("?").firstOrNull() ?: request.url.toString()}" +
                    ", response: " +
                    "{${response.handshake?.tlsVersion?.javaName} ${response.protocol} \"${response.message}\"}" +
                    "}"
            // The IOException is only built to carry the message to reportError2 and is never
            // thrown.
            reportError2(NETWORK_BACKEND_ERROR, IOException(message))

            AppMetricaEngine.reporter.sendEvent(NETWORK_BACKEND_ERROR) {
                put("code", code)
                put("method", request.method)
                put("url", request.url.toString().split("?").firstOrNull() ?: request.url.toString())
                put("query", request.url.encodedQuery)
                put("protocol", response.protocol)
                put("tls", response.handshake?.tlsVersion?.javaName)
                put("reason", response.message)
            }
        }
    }

    fun reportClientError(code: Int, request: Request, response: Response) {
        AppMetricaEngine.reporter.apply {
            val message = "{request: " +
                    "${request.method} ${request.url.toString().split("?").firstOrNull() ?: request.url.toString()}" +
                    ", response: " +
                    "{${response.handshake?.tlsVersion?.javaName} ${response.protocol} \"${response.message}\"}" +
                    " }"
            reportError2(NETWORK_CLIENT_ERROR, IOException(message))

            // The event repeats the message's fields as attributes and adds code and the encoded
            // query, which is null when the URL has none.
            AppMetricaEngine.reporter.sendEvent(NETWORK_CLIENT_ERROR) {
                put("code", code)
                put("method", request.method)
                put("url", request.url.toString().split("?").firstOrNull() ?: request.url.toString())
                put("query", request.url.encodedQuery)
                put("protocol", response.protocol)
                put("tls", response.handshake?.tlsVersion?.javaName)
                put("reason", response.message)
            }
        }
    }

    private const val NETWORK_BACKEND_ERROR = "Network_Backend_Error"

    private const val NETWORK_CLIENT_ERROR = "Network_Client_Error"
}
