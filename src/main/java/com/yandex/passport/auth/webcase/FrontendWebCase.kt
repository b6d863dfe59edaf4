/*
 * Opens a start URL read from the bundle and, once navigation reaches the frontend client's return
 * URL for the given environment, finishes the activity with RESULT_OK. createBundle writes the URL
 * under the same key the constructor reads, so bundles for this case should be built through it.
 */
package com.yandex.passport.auth.webcase

import android.app.Activity
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import com.yandex.passport.account.Environment
import com.yandex.passport.api.backend.ClientChooser
import com.yandex.passport.internal.ui.webview.WebViewActivity

class FrontendWebCase(
    environment: Environment,
    clientChooser: ClientChooser,
    data: Bundle
) : WebCase() {
    private val returnUrl: Uri
    private val url: String

    init {
        val frontendClient = clientChooser.getFrontendClient(environment)
        returnUrl = frontendClient.returnUrl
        // The !! throws during construction when the bundle holds no URL under this key.
        url = data.getString(KEY_URL)!!
    }

    override fun getTitle(resources: Resources): String {
        return ""
    }

    override fun handleCurrentUri(activity: WebViewActivity, newLocation: Uri) {
        if (WebCase.matchesReturnUrl(newLocation, returnUrl)) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    override fun getStartUrl(): String {
        return url
    }

    companion object {
        fun createBundle(url: String): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_URL, url)
            return bundle
        }

        private const val KEY_URL = "url"
    }
}
