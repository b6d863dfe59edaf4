package com.yandex.passport.a.u.i.D.webbase

import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.yandex.passport.analytics.EventReporter
import com.yandex.passport.analytics.PassportEvents

/**
 * Drives the WebView of a sign-in page for its screen (the holder): loads urls unless the screen is
 * destroyed, lets the screen take each url the page navigates to, reports progress and load
 * errors, carries the page's JavaScript bridge and follows the screen's lifecycle.
 */
class AccountChangeViewModel(
    private val holder: WebViewHolder,
    private val lifecycle: Lifecycle,
    private val eventReporter: EventReporter
) {

    enum class Error { NotFound, LoadFailed, ConnectionLost, HttpError, Unexpected, SslError }

    /** True when the screen took the url, false to let the WebView load it. */
    var urlLoadingListener: ((String) -> Boolean)? = null
    var progressListener: ((Int) -> Unit)? = null
    var errorListener: ((Error) -> Unit)? = null
    var closeListener: (() -> Unit)? = null

    val handler = Handler(Looper.getMainLooper())

    var isDestroyed = false
        private set

    /** Run when the page is reset and when the screen is destroyed. */
    private val resetActions = mutableListOf<() -> Unit>()
    private var lastUrl: String? = null
    private var failed = false

    private val webView: WebView
        get() = holder.view

    init {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = Client()
        webView.webChromeClient = WebProgressClient(this)
        holder.setCloseListener(CloseClickListener(this))
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> webView.onResume()
                Lifecycle.Event.ON_PAUSE -> webView.onPause()
                Lifecycle.Event.ON_DESTROY -> destroy()
                else -> Unit
            }
        })
    }

    fun setUrlStatusHandler(handler: (String) -> Boolean) {
        urlLoadingListener = handler
    }

    fun loadUrl(url: String) {
        lastUrl = url
        failed = false
        handler.post(WebViewReloadRunnable(webView, this, object : Function1<WebView, Unit> {
            override fun invoke(view: WebView) {
                holder.reload()
                view.loadUrl(url)
            }
        }))
    }

    fun load(url: String) = loadUrl(url)

    fun onUriReceived(url: String) = loadUrl(url)

    /** Loads the last url again, the page's error hidden. */
    fun reload() {
        lastUrl?.let { loadUrl(it) }
    }

    fun refresh() {
        if (!isDestroyed) webView.reload()
    }

    /** Whether a load failed and waits to be resumed. */
    fun isActive(): Boolean = failed

    fun resumeWork() = reload()

    /** The network state: a load that failed is tried again once the network is back. */
    fun update(connected: Boolean?) {
        if (connected == true && failed) reload()
    }

    /** The page said it is ready: the screen shows it. */
    fun onReady() {
        if (!isDestroyed) holder.reload()
    }

    fun reset() {
        webView.stopLoading()
        webView.clearHistory()
        resetActions.forEach { it() }
    }

    fun goBack(): Boolean {
        if (!isDestroyed && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    fun setProgress(progress: Int) {
        progressListener?.invoke(progress)
    }

    fun addJavascriptInterface(bridge: Any, name: String) {
        webView.addJavascriptInterface(bridge, name)
    }

    fun addAction(action: () -> Unit) {
        resetActions += action
    }

    fun evaluateJavascript(script: String) {
        if (!isDestroyed) webView.evaluateJavascript(script, null)
    }

    private fun destroy() {
        isDestroyed = true
        handler.removeCallbacksAndMessages(null)
        webView.stopLoading()
        resetActions.forEach { it() }
    }

    private fun fail(error: Error, url: String?) {
        failed = true
        eventReporter.reportWebError(
            if (error == Error.ConnectionLost) PassportEvents.ErrorEvent.webNetworkError
            else PassportEvents.ErrorEvent.webResourceLoadingError,
            url
        )
        errorListener?.invoke(error)
    }

    private inner class Client : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            request.isForMainFrame && urlLoadingListener?.invoke(request.url.toString()) == true

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            if (!request.isForMainFrame) return
            val lost = error.errorCode == ERROR_HOST_LOOKUP || error.errorCode == ERROR_CONNECT ||
                error.errorCode == ERROR_TIMEOUT
            fail(if (lost) Error.ConnectionLost else Error.LoadFailed, request.url.toString())
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) {
            if (!request.isForMainFrame) return
            fail(if (response.statusCode == 404) Error.NotFound else Error.HttpError, request.url.toString())
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            handler.cancel()
            fail(Error.SslError, error.url)
        }
    }

    companion object {
        @JvmStatic
        fun getCloseAction(host: AccountChangeViewModel): Function0<Unit>? = host.closeListener?.let { close ->
            object : Function0<Unit> {
                override fun invoke() = close()
            }
        }

        @JvmStatic
        fun getLifecycle(host: AccountChangeViewModel): Lifecycle = host.lifecycle
    }
}
