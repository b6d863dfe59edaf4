/*
 * Fills a builder for the token endpoint with grant_type fixed to x-token, plus the access token,
 * client credentials and payment fields; the headers map goes out as query parameters.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class XTokenRequest(
        val headers: Map<String, String>,
        val accessToken: String,

        val clientId: String,
        val clientSecret: String,
        val paymentAuthRetpath: String,
        val paymentAuthContextId: String?
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(formBuilder: FormRequestBuilder) {
        formBuilder.addPath("/1/token")
        formBuilder.addQueryParameters(headers)
        formBuilder.addField("grant_type", "x-token")
        formBuilder.addField("access_token", accessToken)
        formBuilder.addField("client_id", clientId)
        formBuilder.addField("client_secret", clientSecret)
        formBuilder.addField("payment_auth_retpath", paymentAuthRetpath)
        // The nullable context id is handed to addField without a null check, unlike old_track_id
        // in the start request.
        formBuilder.addField("payment_auth_context_id", paymentAuthContextId)
    }
}
