/*
 * Fills a FormRequestBuilder for /1/external_auth_by_external_token. It sends the client
 * credentials, the external token, the provider, the application and the scope as form fields.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class ExternalTokenAuthRequest(
    private val clientId: String,
    private val clientSecret: String,
    private val token: String,
    private val provider: String,
    private val application: String,
    private val scope: String,
    private val extraParams: Map<String, String>
) : (FormRequestBuilder) -> Unit {
    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/external_auth_by_external_token")
        builder.addField("client_id", clientId)
        builder.addField("client_secret", clientSecret)
        builder.addField("token", token)
        builder.addField("provider", provider)
        builder.addField("application", application)
        builder.addField("scope", scope)
        // Unlike the token requests, this one adds extraParams to the query after all form fields
        // rather than right after the path.
        builder.addQueryParameters(extraParams)
    }
}
