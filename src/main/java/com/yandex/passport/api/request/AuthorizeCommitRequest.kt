/*
 * Fills a builder for the authorize commit call, authenticating with the OAuth token in a consumer
 * header and sending the request id and payment return path.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class AuthorizeCommitRequest(
        val oauthToken: String,
        val requestId: String,
        val paymentAuthRetpath: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(formBuilder: FormRequestBuilder) {
        formBuilder.addPath("/2/authorize/commit")
        // The header value is the token prefixed by "OAuth ".
        StringBuilder().append("OAuth ").append(oauthToken).let {
            formBuilder.addHeader("Ya-Consumer-Authorization", it.toString())
        }
        formBuilder.addField("request_id", requestId)
        formBuilder.addField("payment_auth_retpath", paymentAuthRetpath)
    }
}
