/*
 * Fills a form request asking whether a profile exists for a token. It sets a Bearer authorization
 * header and adds the caller's extra fields, then adds token, client_id and a fixed provider
 * field.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class DoesProfileExistByTokenRequest(
    private val authToken: String,
    private val extraParams: Map<String, String>,
    private val token: String,
    private val clientId: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(block: FormRequestBuilder) {
        block.addPath("/1/does_profile_exist_by_token")
        block.addHeader("Authorization", "Bearer $authToken")
        block.addFields(extraParams)
        block.addField("token", token)
        block.addField("client_id", clientId)
        // provider is always the constant ya, whatever the caller passes.
        block.addField("provider", "ya")
    }
}
