/*
 * Gives a WebView the same script, storage and debug settings as PaymentWidgetPresenterAttachView,
 * but injects no JavaScript interface. It installs a WidgetWebViewClient for the given presenter.
 */
package com.yandex.plus.pay.model.webwidget

import android.content.pm.ApplicationInfo
import android.webkit.WebView
import payment.WidgetHolder as WebWidgetPresenter
import payment.WidgetWebViewClient

internal class WebWidgetPresenterAttachView(
    private val presenter: WebWidgetPresenter
) : (WebView) -> Unit {

    override fun invoke(view: WebView) {
        view.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
        }
        // Remote debugging is on only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled(
            (view.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        view.webViewClient = WidgetWebViewClient(presenter)
    }
}
