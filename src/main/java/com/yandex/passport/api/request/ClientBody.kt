/*
 * Fills a form request for OAuth client info with the client id and secret, and sends isScope as
 * with_scopes in the form "true" or "false".
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class ClientBody(
    private val clientId: String,
    private val clientSecret: String?,
    private val isScope: Boolean
) : (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/oauth/client/info/")
        builder.addField("client_id", clientId)
        builder.addField("client_secret", clientSecret)
        builder.addField("with_scopes", isScope.toString())
    }
}
