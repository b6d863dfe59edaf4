/*
 * Sealed runtime exceptions for failed WebView loads; each variant folds its error code and
 * failing URL into the exception message.
 */
package ru.syreno.web.webview.model

public sealed class WebViewException(message: String) : RuntimeException(message) {
    public data class WebViewNetworkException(
        private val errorCode: Int,
        private val failingUrl: String,
    ) : WebViewException("errorCode = $errorCode, failingUrl = $failingUrl")

    public data class WebViewSslException(
        private val errorCode: Int,
        private val failingUrl: String,
    ) : WebViewException("errorCode = $errorCode, failingUrl = $failingUrl")
}
