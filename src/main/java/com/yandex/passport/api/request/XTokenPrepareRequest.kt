/*
 * Prepares an x_token for a track. It sends the authorization as an "OAuth "-prefixed
 * Ya-Consumer-Authorization header and the track id as the only form field.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class XTokenPrepareRequest(
    private val authorization: String,
    private val trackId: String
) : (FormRequestBuilder) -> Unit {
    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/auth/x_token/prepare/")
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $authorization")
        builder.addField("track_id", trackId)
    }
}
