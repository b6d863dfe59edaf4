/*
 * Fills a FormRequestBuilder for the secret commit path. The master token goes in an OAuth
 * consumer header, and the track id, language and secret go as fields. The analytics map goes
 * through addQueryParameters.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class SecretCommitRequest(
    private val masterTokenValue: String,
    private val analyticalData: Map<String, String>,
    private val trackId: String,
    private val language: String,
    private val secret: String
) : (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/auth/secret/commit/")
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $masterTokenValue")
        builder.addField("track_id", trackId)
        builder.addField("language", language)
        builder.addField("secret", secret)
        builder.addQueryParameters(analyticalData)
    }
}
