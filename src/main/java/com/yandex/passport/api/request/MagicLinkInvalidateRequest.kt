/*
 * Invalidates a magic link for a track. It sets the path, adds an OAuth authorization header and
 * extraParams, and sends the track id as the only form field.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class MagicLinkInvalidateRequest(
    private val authorization: String,
    private val extraParams: Map<String, String>,
    private val trackId: String
) : (FormRequestBuilder) -> Unit {
    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/auth/password/multi_step/magic_link/invalidate/")
        // The stored authorization value gets the "OAuth " prefix at this point.
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $authorization")
        builder.addQueryParameters(extraParams)
        builder.addField("track_id", trackId)
    }
}
