/*
 * Builds a request to the language-suggestion endpoint with the language as a query parameter. The
 * user's login is added as a second query parameter when it is known.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.RequestBuilder

internal class LanguageBody(
    private val language: String,
    private val userLogin: String?
) : (RequestBuilder) -> Unit {

    override fun invoke(builder: RequestBuilder) {
        builder.addPath("/1/suggest/language/")
        builder.addQueryParameter("language", language)
        // Without a login the server suggests from the language alone.
        if (userLogin != null) {
            builder.addQueryParameter("login", userLogin)
        }
    }
}
