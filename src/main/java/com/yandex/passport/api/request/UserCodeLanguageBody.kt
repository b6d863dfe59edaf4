/*
 * Fills a FormRequestBuilder for the device authorize commit path. It uses the same OAuth consumer
 * header and the same code, client id and language fields as the submit request, and differs only
 * in its path.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class UserCodeLanguageBody(
    private val masterTokenValue: String,
    private val userCode: String,
    private val clientId: String,
    private val language: String
) : (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/device/authorize/commit")
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $masterTokenValue")
        builder.addField("code", userCode)
        builder.addField("client_id", clientId)
        builder.addField("language", language)
    }
}
