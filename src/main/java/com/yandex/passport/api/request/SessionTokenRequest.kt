package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

/**
 * Exchanges a session for an OAuth token at token_by_sessionid. The client host and cookie are
 * passed as Ya-Client headers, extraParams as query parameters, and the client credentials as form
 * fields.
 */
internal class SessionTokenRequest(
    private val host: String,
    private val cookie: String,
    private val extraParams: Map<String, String>,
    private val clientId: String,
    private val clientSecret: String,
    private val trackId: String?
) : (FormRequestBuilder) -> Unit {
    override fun invoke(builder: FormRequestBuilder) {
        builder.addHeader("Ya-Client-Host", host)
        builder.addHeader("Ya-Client-Cookie", cookie)
        builder.addPath("/1/bundle/oauth/token_by_sessionid")
        builder.addQueryParameters(extraParams)
        builder.addField("client_id", clientId)
        builder.addField("client_secret", clientSecret)
        // The trackId is optional: when it is null, no track_id field is sent at all.
        if (trackId != null) {
            builder.addField("track_id", trackId)
        }
    }
}
