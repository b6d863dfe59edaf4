/*
 * Fills a FormRequestBuilder for the token-by-scopes path, authorized by the master token in an
 * OAuth consumer header. It carries the client id, language and response type, the nullable state,
 * code challenge and client description, the scopes, and the analytics map.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class ScopedTokenBody(
    private val masterTokenValue: String,
    private val clientId: String,
    private val language: String,
    private val responseType: String,
    private val state: String?,
    private val codeChallenge: String?,
    private val scopes: List<String>,
    private val clientDescription: String?,
    private val analyticalData: Map<String, String>
) : (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/oauth/token_by_scopes/")
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $masterTokenValue")
        builder.addField("client_id", clientId)
        builder.addField("language", language)
        builder.addField("response_type", responseType)
        builder.addField("state", state)
        builder.addField("code_challenge", codeChallenge)
        // The whole scope list is handed to addFieldValues under the single key requested_scopes.
        builder.addFieldValues("requested_scopes", scopes)
        builder.addField("client_description", clientDescription)
        builder.addQueryParameters(analyticalData)
    }
}
