/*
 * Fills a form request that asks for an x-token from session cookies. The cookies and their host
 * go in Ya-Client headers, and the client id and secret go in form fields.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class CookieHostBody(
    private val cookies: String,
    private val host: String,
    private val clientId: String,
    private val clientSecret: String
) : (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addHeader("Ya-Client-Host", host)
        builder.addHeader("Ya-Client-Cookie", cookies)
        builder.addPath("/1/bundle/auth/x_token/by_cookies/")
        builder.addField("client_id", clientId)
        builder.addField("client_secret", clientSecret)
    }
}
