/*
 * Fills a form request that exchanges a master token for a client token. The grant type is
 * x-token, and the master token is sent as access_token together with the client id and secret.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class ClientTokenByMasterTokenRequest(
    private val masterTokenValue: String,
    private val clientId: String,
    private val clientSecret: String
) : (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/token")
        builder.addField("grant_type", "x-token")
        builder.addField("access_token", masterTokenValue)
        builder.addField("client_id", clientId)
        builder.addField("client_secret", clientSecret)
    }
}
