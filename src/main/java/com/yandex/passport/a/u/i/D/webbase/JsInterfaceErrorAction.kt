/*
 * Handles a message from the JavaScript interface: non-null text is processed as a request for the
 * API, while null is reported as an error.
 */
package com.yandex.passport.a.u.i.D.webbase

import com.yandex.passport.internal.ui.domik.webam.webview.WebAmJsApi

internal class JsInterfaceErrorAction(
    private val jsInterface: WebAmJsApi.WebAmJsInterface,
    private val message: String?
) : () -> Unit {

    override fun invoke() {
        if (message != null) {
            WebAmJsApi.processRequestStatic(jsInterface.api, message)
        } else {
            WebAmJsApi.reportError(
                jsInterface.api,
                "JavascriptInterface: null received"
            )
        }
    }
}
