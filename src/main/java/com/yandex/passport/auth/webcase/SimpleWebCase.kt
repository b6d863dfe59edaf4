/*
 * Opens the URL that createBundle stored, with an empty title, and reacts to no navigation, so the
 * activity stays open until it is closed some other way.
 */
package com.yandex.passport.auth.webcase

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.CheckResult
import com.yandex.passport.internal.ui.webview.WebViewActivity

class SimpleWebCase(data: Bundle) : WebCase() {
    private val url: String

    init {
        url = data.getString(KEY_URL, null)
        // Construction fails on an empty URL rather than falling back to a default, so this case
        // never starts on a blank address.
        if (TextUtils.isEmpty(url)) {
            throw IllegalStateException("URL should be specified in WebCaseData!")
        }
    }

    override fun getTitle(resources: Resources): String {
        return ""
    }

    override fun getStartUrl(): String {
        return url
    }

    override fun handleCurrentUri(activity: WebViewActivity, newLocation: Uri) {}

    companion object {
        private const val KEY_URL = "url"

        @CheckResult
        fun createBundle(url: String): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_URL, url)
            return bundle
        }
    }
}
