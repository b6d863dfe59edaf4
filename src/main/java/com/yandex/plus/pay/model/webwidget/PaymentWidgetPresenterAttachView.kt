/*
 * Sets up a WebView to host the payment widget and to call back into the given presenter.
 */
package com.yandex.plus.pay.model.webwidget

import android.content.pm.ApplicationInfo
import android.webkit.WebView
import payment.PresenterWebViewClient

internal class PaymentWidgetPresenterAttachView(
    private val presenter: PaymentWidgetPresenter
) : (WebView) -> Unit {

    override fun invoke(view: WebView) {
        view.settings.apply {
            // Scripts must run so the page can call the injected interface.
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
        }
        // Remote debugging is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (view.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        // The page reaches getToken and onEvent under this global name.
        view.addJavascriptInterface(presenter.webViewInterface, "__webviewPaymentWidget")
        view.webViewClient = PresenterWebViewClient(presenter)
    }
}
