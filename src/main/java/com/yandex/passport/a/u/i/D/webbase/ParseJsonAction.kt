/*
 * Sends a JSON object as the callback's result when invoked.
 */
package com.yandex.passport.a.u.i.D.webbase

import com.yandex.passport.internal.ui.domik.webam.webview.WebAmJsApi
import org.json.JSONObject

internal class ParseJsonAction(
    private val bridge: WebAmJsApi.ResponseCallback,
    private val json: JSONObject
) : () -> Unit {

    override fun invoke() {
        // Reparsing from text sends a separate copy, unaffected by later edits to the original
        // object.
        WebAmJsApi.sendObject(bridge.api, bridge.methodName, bridge.requestId, JSONObject(json.toString()))
    }
}
