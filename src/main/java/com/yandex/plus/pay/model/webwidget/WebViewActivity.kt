/*
 * Shows a URL from the intent in a full-screen WebView that a widget presenter sets up.
 */
package com.yandex.plus.pay.model.webwidget

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import pay.support.ReporterHolder
import payment.WidgetHolder as WebWidgetPresenter

class WebViewActivity : Activity() {
    private var presenter: WebWidgetPresenter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = WebView(this)
        setContentView(binding)
        // A missing URL is reported and the activity finishes before any presenter is made.
        val buyUrl = intent.getStringExtra("extraBuyUrl")
        if (buyUrl == null) {
            ReporterHolder.reporter?.onError("Error buy, url = $buyUrl", null)
            finish()
            return
        }
        presenter = WebWidgetPresenter(buyUrl)
        val viewHolder = WebViewHolder(binding)
        // The holder stored here is the only way that back, pause, resume and destroy reach the
        // view.
        presenter!!.config = viewHolder
        // The view is set up before the page is loaded, so the client is in place for the first
        // navigation.
        WebWidgetPresenterAttachView(presenter!!).invoke(viewHolder.rawView)

        val url = presenter!!.url
        ReporterHolder.reporter?.onWarning("Open url=$url", null)
        viewHolder.rawView.loadUrl(url)
        // Any presenter error closes the activity.
        presenter!!.errorListener = object : WebWidgetPresenter.ErrorListener {
            override fun onError() {
                this@WebViewActivity.finish()
            }
        }
    }

    override fun onBackPressed() {
        val viewHolder = presenter?.config
        // Navigates back inside the web view when it has history, otherwise leaves the activity
        val wentBack = if (viewHolder == null) {
            false
        } else {
            val canGoBack = viewHolder.rawView.canGoBack()
            viewHolder.rawView.goBack()
            canGoBack
        }
        if (!wentBack) {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers and resumeTimers act on every WebView in the process, not only this one.
        presenter?.config?.rawView?.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        presenter?.config?.rawView?.resumeTimers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the holder makes the later null-safe calls on config do nothing.
        presenter?.config = null
    }
}
