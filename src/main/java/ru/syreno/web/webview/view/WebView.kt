package ru.syreno.web.webview.view

import android.content.Context
import android.content.res.Configuration
import android.net.http.SslError
import android.os.Build
import android.util.AttributeSet
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import app.webview.CallbackWebViewClient
import app.webview.LoggingWebChromeClient
import app.webview.WebViewViewModel
import webview.lifecycle.UrlInterceptor

public open class WebView : android.webkit.WebView {

    /**
     * Listener for SSL errors webview page load. Without one, the load is cancelled.
     */
    public var onSslError: ((handler: SslErrorHandler, error: SslError) -> Unit)? = null
    /**
     * Exists from construction, so an interceptor set before attaching is kept and reaches every
     * client installed on attach.
     */
    public val loadUrlInterceptorHolder: WebViewViewModel = WebViewViewModel()
    /**
     * Tracks the last client set, since the platform getter exists only from API 26 and attach
     * needs to know whether one was set.
     */
    private var webChromeClient: WebChromeClient? = null

    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.webViewStyle)

    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        when (Build.VERSION.SDK_INT) {
            // Android 5.1 gets a context created with an empty configuration
            Build.VERSION_CODES.LOLLIPOP_MR1 -> context.createConfigurationContext(Configuration())
            else -> context
        },
        attrs,
        defStyleAttr,
    )

    /**
     * Replacing the WebViewClient is not supported: the view installs its own [CallbackWebViewClient]
     * when attached to a window.
     */
    override fun setWebViewClient(client: WebViewClient) {
        throw IllegalAccessException("Unable to use in that implementation")
    }

    override fun getWebViewClient(): WebViewClient = throw IllegalAccessException("Unable to use in that implementation")

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh client is installed on each attach; onSslError is read when the error occurs, so
        // it may be reassigned later.
        super.setWebViewClient(
            CallbackWebViewClient(
                loadUrlInterceptorHolder,
                { handler, error -> onSslError?.invoke(handler, error) ?: handler.cancel() },
            ),
        )
        // A client set before attaching is kept; the logging client is only a default, also used
        // after an explicit null.
        if (webChromeClient == null) {
            setWebChromeClient(LoggingWebChromeClient())
        }
    }

    /**
     * Sets interceptor that apply to every loadUrl.
     */
    public fun setLoadUrlInterceptor(c: UrlInterceptor?) {
        loadUrlInterceptorHolder.urlInterceptor = c
    }

    override fun setWebChromeClient(client: WebChromeClient?) {
        super.setWebChromeClient(client)
        this.webChromeClient = client
    }

    override fun getWebChromeClient(): WebChromeClient? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.getWebChromeClient()
        } else {
            // The platform getter is only available from API 26
            webChromeClient
        }
    }
}
