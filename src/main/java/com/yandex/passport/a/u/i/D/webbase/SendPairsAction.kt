/*
 * Sends one or more key–value pairs as a single JSON object result for the callback.
 */
package com.yandex.passport.a.u.i.D.webbase

import com.yandex.passport.internal.ui.domik.webam.webview.WebAmJsApi
import org.json.JSONObject

internal class SendPairsAction(
    private val bridge: WebAmJsApi.ResponseCallback,
    private val pair: Pair<String, *>,
    private vararg val pairs: Pair<String, *>
) : () -> Unit {

    override fun invoke() {
        // The first pair goes in before the varargs, and toMap keeps the last value for a repeated
        // key, so later pairs win.
        val map = mutableListOf<Pair<String, *>>().apply {
            this.add(pair)
            addAll(pairs)
        }.toMap()
        WebAmJsApi.sendObject(bridge.api, bridge.methodName, bridge.requestId, JSONObject(map))
    }
}
