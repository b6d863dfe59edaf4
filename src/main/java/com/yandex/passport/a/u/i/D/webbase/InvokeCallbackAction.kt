/*
 * Deferred action that, when invoked, reports the given error type back to the page for the
 * callback's method and request.
 */
package com.yandex.passport.a.u.i.D.webbase

import com.yandex.passport.internal.ui.domik.webam.webview.WebAmJsApi

internal class InvokeCallbackAction(
    private val bridge: WebAmJsApi.ResponseCallback,
    private val callback: BridgeCall.ErrorType
) : () -> Unit {

    override fun invoke() {
        WebAmJsApi.sendError(bridge.api, bridge.methodName, bridge.requestId, callback)
    }
}
