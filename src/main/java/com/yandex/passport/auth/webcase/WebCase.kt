package com.yandex.passport.auth.webcase

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.webkit.CookieManager
import com.yandex.passport.account.Environment
import com.yandex.passport.internal.ui.webview.WebViewActivity

/**
 * A page shown in [WebViewActivity]: the url it starts at, its title, and what is done as the page
 * moves to a new location.
 */
abstract class WebCase {

    open fun getStartUrl(): String = buildUrl()

    open fun buildUrl(): String = throw IllegalStateException("${javaClass.name} has no start url")

    open fun handleCurrentUri(activity: WebViewActivity, newLocation: Uri) {
        handleUrl(activity, newLocation)
    }

    open fun handleUrl(activity: WebViewActivity, url: Uri) {}

    open fun getTitle(resources: Resources): String = ""

    /**
     * The body the start url is posted with, for the cases that open by POST.
     */
    open fun getPostData(): ByteArray? = null

    companion object {
        const val KEY_ENVIRONMENT = "environment"
        const val KEY_RETURN_URL = "return-url"
        const val KEY_COOKIES = "cookies"

        /**
         * The page reached the return url when scheme, host and path match; the query may differ.
         */
        @JvmStatic
        fun matchesReturnUrl(uri: Uri, returnUrl: Uri): Boolean =
            uri.scheme == returnUrl.scheme && uri.host == returnUrl.host && uri.path == returnUrl.path

        /**
         * Ends the page with the cookies the web view holds for the return url, so the caller can
         * sign in with them.
         */
        @JvmStatic
        fun handleReturnUrl(activity: WebViewActivity, environment: Environment, returnUrl: Uri) {
            val data = Intent()
                .putExtra(KEY_ENVIRONMENT, environment)
                .putExtra(KEY_RETURN_URL, returnUrl.toString())
                .putExtra(KEY_COOKIES, CookieManager.getInstance().getCookie(returnUrl.toString()))
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        }

        /**
         * Ends a social binding page: the return url's status says whether the network was bound.
         */
        @JvmStatic
        fun handleBindUrl(activity: WebViewActivity, url: Uri) {
            activity.setResult(if (url.getQueryParameter("status") == "ok") Activity.RESULT_OK else Activity.RESULT_CANCELED)
            activity.finish()
        }
    }
}
