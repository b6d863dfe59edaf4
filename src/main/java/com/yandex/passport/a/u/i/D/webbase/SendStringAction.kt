/*
 * When invoked, sends a single string value as the result for the callback's method and request.
 */
package com.yandex.passport.a.u.i.D.webbase

import com.yandex.passport.internal.ui.domik.webam.webview.WebAmJsApi

internal class SendStringAction(
    private val bridge: WebAmJsApi.ResponseCallback,
    private val message: String
) : () -> Unit {

    override fun invoke() {
        WebAmJsApi.sendValue(bridge.api, bridge.methodName, bridge.requestId, message)
    }
}
