package com.yandex.passport.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager

/**
 * The session a sign-in page left: the environment, the cookies where they are already known, and
 * the address the page returned to, whose cookies the WebView keeps.
 */
data class Cookie(val environment: Environment, val cookies: String?, val returnUrl: String) {

    fun getHost(): String = Uri.parse(returnUrl).host.orEmpty()

    /** The cookies the WebView holds for the return address. */
    fun makeCookies(): String? = CookieManager.getInstance().getCookie(returnUrl)

    /** The extras WebCase.handleReturnUrl ends a sign-in page with. */
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable(KEY_ENVIRONMENT, environment)
        putString(KEY_RETURN_URL, returnUrl)
        putString(KEY_COOKIES, cookies)
    }

    companion object SessionTrackFactory {
        // The extras' keys, as WebCase writes them.
        private const val KEY_ENVIRONMENT = "environment"
        private const val KEY_RETURN_URL = "return-url"
        private const val KEY_COOKIES = "cookies"

        @JvmStatic
        fun create(environment: Environment, returnUrl: String, cookies: String?) = Cookie(environment, cookies, returnUrl)

        /** Reads what a sign-in page handed back through WebCase.handleReturnUrl. */
        @JvmStatic
        fun fromIntent(intent: Intent): Cookie {
            val extras = intent.extras!!
            return Cookie(
                extras.getParcelable(KEY_ENVIRONMENT)!!,
                extras.getString(KEY_COOKIES),
                extras.getString(KEY_RETURN_URL)!!
            )
        }
    }
}
