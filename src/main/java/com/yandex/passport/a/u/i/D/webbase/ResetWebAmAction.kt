/*
 * When invoked, cancels every request tracked by the API's request registry.
 */
package com.yandex.passport.a.u.i.D.webbase

import com.yandex.passport.internal.ui.domik.webam.webview.WebAmJsApi

internal class ResetWebAmAction(private val api: WebAmJsApi) : () -> Unit {

    override fun invoke() {
        api.requestRegistry.cancelAll()
    }
}
