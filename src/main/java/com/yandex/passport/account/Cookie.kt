package com.yandex.passport.account

import android.net.Uri
import android.webkit.CookieManager

/**
 * The session a sign-in page left: the environment, the cookies where they are already known, and
 * the address the page returned to, whose cookies the WebView keeps.
 */
data class Cookie(val environment: Environment, val cookies: String?, val returnUrl: String) {

    fun getHost(): String = Uri.parse(returnUrl).host.orEmpty()

    /** The cookies the WebView holds for the return address. */
    fun makeCookies(): String? = CookieManager.getInstance().getCookie(returnUrl)

    companion object {
        @JvmStatic
        fun create(environment: Environment, returnUrl: String, cookies: String?) = Cookie(environment, cookies, returnUrl)
    }
}
