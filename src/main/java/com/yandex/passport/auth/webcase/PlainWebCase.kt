/*
 * Opens a URL read from the bundle and ignores every later navigation, so the page itself never
 * closes the activity.
 */
package com.yandex.passport.auth.webcase

import android.net.Uri
import android.os.Bundle
import com.yandex.passport.account.Logger2
import com.yandex.passport.internal.ui.webview.WebViewActivity

class PlainWebCase(
    data: Bundle
) : WebCase() {
    private var url: String

    init {
        val url = data.getString(KEY_WEB_VIEW_URL)
        if (url == null) {
            Logger2.report(
                IllegalArgumentException("Missing webview url. Did you miss to bundle it?")
            )
        }
        // A missing URL is reported but not fatal: the session falls back to a fixed portal
        // address instead.
        this.url = if (url == null) "https://portal.example/" else url
    }

    override fun handleCurrentUri(activity: WebViewActivity, newLocation: Uri) {}

    override fun getStartUrl(): String {
        return url
    }

    companion object {
        const val KEY_WEB_VIEW_URL = "web-view-url"
    }
}
