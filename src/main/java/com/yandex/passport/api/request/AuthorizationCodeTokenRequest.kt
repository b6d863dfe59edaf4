/*
 * Describes an authorization-code exchange at /1/token. When invoked with a FormRequestBuilder, it
 * sets the path and appends extraParams as query parameters. It then adds the grant type, client
 * credentials, code and code verifier as form fields.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class AuthorizationCodeTokenRequest(
    private val extraParams: Map<String, String>,
    private val clientId: String,
    private val clientSecret: String,
    private val code: String,
    private val codeVerifier: String
) : (FormRequestBuilder) -> Unit {
    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/token")
        builder.addQueryParameters(extraParams)
        builder.addField("grant_type", "authorization_code")
        builder.addField("client_id", clientId)
        builder.addField("client_secret", clientSecret)
        builder.addField("code", code)
        builder.addField("code_verifier", codeVerifier)
    }
}
