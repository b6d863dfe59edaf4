/*
 * Builds a password-based external auth request. The path, client credentials, password and email
 * are set as form fields. The extraParams are appended last as query parameters, after every field
 * is in place.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class ExternalPasswordAuthRequest(
    private val clientId: String,
    private val clientSecret: String,
    private val password: String,
    private val email: String,
    private val extraParams: Map<String, String>
) : (FormRequestBuilder) -> Unit {
    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/external_auth_by_password")
        builder.addField("client_id", clientId)
        builder.addField("client_secret", clientSecret)
        builder.addField("password", password)
        builder.addField("email", email)
        builder.addQueryParameters(extraParams)
    }
}
