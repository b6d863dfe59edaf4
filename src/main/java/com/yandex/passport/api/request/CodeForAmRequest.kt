/*
 * Fills a form request for the code_for_am endpoint. It authorizes with the token prefixed with
 * OAuth and sends the client id and secret as form fields.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class CodeForAmRequest(
    private val token: String,
    private val clientId: String,
    private val clientSecret: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(block: FormRequestBuilder) {
        block.addPath("/1/bundle/auth/oauth/code_for_am/")
        block.addHeader("Authorization", "OAuth $token")
        block.addField("client_id", clientId)
        block.addField("client_secret", clientSecret)
    }
}
