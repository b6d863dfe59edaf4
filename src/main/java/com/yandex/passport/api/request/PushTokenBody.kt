/*
 * Fills a FormRequestBuilder for the push subscribe path. The master token goes in an OAuth
 * consumer header, the push token and version as fields, and the analytics map through
 * addQueryParameters.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class PushTokenBody(
    private val analyticalData: Map<String, String>,
    private val masterTokenValue: String,
    private val gcmPushToken: String,
    private val amVersion: String
) : (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/push/subscribe/")
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $masterTokenValue")
        builder.addField("device_token", gcmPushToken)
        builder.addField("am_version", amVersion)
        builder.addQueryParameters(analyticalData)
    }
}
