/*
 * Opens a URL from the bundle and checks each navigation against a return URL passed in the same
 * bundle. On a match it hands the activity, the environment and the landed URI to
 * WebCase.handleReturnUrl. createBundle writes both keys, and construction fails if the URL is
 * empty or the return URL is absent.
 */
package com.yandex.passport.auth.webcase

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.CheckResult
import com.yandex.passport.account.Environment
import com.yandex.passport.internal.ui.webview.WebViewActivity

class WebCaseWithReturnUrl(
    private val environment: Environment,
    data: Bundle
) : WebCase() {
    private val url: String
    private val returnUrl: Uri

    init {
        url = data.getString(KEY_URL, null)
        if (TextUtils.isEmpty(url)) {
            throw IllegalStateException("URL should be specified in WebCaseData!")
        }
        // The !! throws when the bundle holds no return URL under this key, so bundles built
        // without createBundle can fail here.
        returnUrl = data.getParcelable<Uri>(KEY_RETURN_URL)!!
    }

    override fun getTitle(resources: Resources): String {
        return ""
    }

    override fun getStartUrl(): String {
        return url
    }

    override fun handleCurrentUri(activity: WebViewActivity, newLocation: Uri) {
        if (WebCase.matchesReturnUrl(newLocation, returnUrl)) {
            WebCase.handleReturnUrl(activity, environment, newLocation)
        }
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_RETURN_URL = "return_url"

        @CheckResult
        fun createBundle(url: String, returnUrl: Uri): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_URL, url)
            bundle.putParcelable(KEY_RETURN_URL, returnUrl)
            return bundle
        }
    }
}
