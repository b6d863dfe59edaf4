/*
 * Fills a FormRequestBuilder for the forward_by_track exchange. The extraParams become query
 * parameters, and the client id, client secret and track id become form fields.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class ForwardTrackExchangeRequest(
    private val extraParams: Map<String, String>,
    private val clientId: String,
    private val clientSecret: String,
    private val trackId: String
) : (FormRequestBuilder) -> Unit {
    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/auth/forward_by_track/exchange")
        builder.addQueryParameters(extraParams)
        builder.addField("client_id", clientId)
        builder.addField("client_secret", clientSecret)
        builder.addField("track_id", trackId)
    }
}
