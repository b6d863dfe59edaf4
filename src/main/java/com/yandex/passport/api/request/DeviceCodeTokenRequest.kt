/*
 * Fills a FormRequestBuilder for a device_code grant at /1/token. The extraParams go into the
 * query string, while the grant type, client id, client secret and code become form fields.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class DeviceCodeTokenRequest(
    private val extraParams: Map<String, String>,
    private val clientId: String,
    private val clientSecret: String,
    private val code: String
) : (FormRequestBuilder) -> Unit {
    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/token")
        builder.addQueryParameters(extraParams)
        builder.addField("grant_type", "device_code")
        builder.addField("client_id", clientId)
        builder.addField("client_secret", clientSecret)
        builder.addField("code", code)
    }
}
