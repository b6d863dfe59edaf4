package com.yandex.plus.pay.model.webwidget

import android.webkit.WebView

/**
 * Holds the widget's WebView for as long as the activity shows it.
 */
internal class WebViewHolder(@JvmField val b: WebView) {
    val rawView: WebView get() = b
}
