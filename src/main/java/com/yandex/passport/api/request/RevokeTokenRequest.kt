/*
 * Fills a builder to revoke an access token, with the client id and secret as form fields; no
 * authorization header is added.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class RevokeTokenRequest(
        val headers: Map<String, String>,
        val clientId: String,
        val clientSecret: String,
        val accessToken: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(formBuilder: FormRequestBuilder) {
        formBuilder.addPath("/1/revoke_token")
        // The headers map is passed on as query parameters, not as HTTP headers.
        formBuilder.addQueryParameters(headers)
        formBuilder.addField("client_id", clientId)
        formBuilder.addField("client_secret", clientSecret)
        formBuilder.addField("access_token", accessToken)
    }
}
