/*
 * Fills a form request for binding by token. It sets the path and a Bearer authorization header,
 * adds the caller's extra fields, then adds the token and client_id fields.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class BindYandexByTokenRequest(
    private val authToken: String,
    private val extraParams: Map<String, String>,
    private val token: String,
    private val clientId: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(block: FormRequestBuilder) {
        block.addPath("/1/bind_yandex_by_token")
        block.addHeader("Authorization", "Bearer $authToken")
        // Extra fields are added before token and client_id, so those two fixed fields always come
        // after any entries from extraParams.
        block.addFields(extraParams)
        block.addField("token", token)
        block.addField("client_id", clientId)
    }
}
