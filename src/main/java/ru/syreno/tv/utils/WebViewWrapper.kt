/*
 * A WebView that keeps the client passed to setWebViewClient, so it can return it from
 * getWebViewClient as WebViewClientHolder requires.
 */
package ru.syreno.tv.utils

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlin.properties.Delegates

/**
 * [WebView], который дает доступ к [WebView.getWebViewClient].
 */
class WebViewWrapper : WebView, WebViewClientHolder {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.webViewStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Delegates.notNull makes reading this before any setWebViewClient call throw
     * IllegalStateException.
     */
    private var client: WebViewClient by Delegates.notNull()

    override fun getWebViewClient(): WebViewClient {
        return client
    }

    override fun setWebViewClient(client: WebViewClient) {
        // The client is stored first, then handed on to WebView, so both always hold the same
        // client.
        this.client = client
        super.setWebViewClient(client)
    }
}
