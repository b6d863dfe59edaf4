/*
 * Fills a FormRequestBuilder for the token path with the fixed grant type passport_social_task,
 * the client credentials and the social task id. Unlike the bundle requests beside it, it sends no
 * master token header.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class SocialTaskBody(
    private val clientId: String,
    private val clientSecret: String,
    private val socialTaskId: String,
    private val analyticalData: Map<String, String>
) : (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/token")
        builder.addField("grant_type", "passport_social_task")
        builder.addField("client_id", clientId)
        builder.addField("client_secret", clientSecret)
        builder.addField("task_id", socialTaskId)
        builder.addQueryParameters(analyticalData)
    }
}
