/*
 * Sends the track id and return path as the track_id and retpath form fields to the magic-link
 * send endpoint; it adds no headers or query parameters.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class MagicLinkSendRequest(private val trackId: String, private val returnPath: String) : (FormRequestBuilder) -> Unit {
    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/mobile/magic_link/send/")
        builder.addField("track_id", trackId)
        builder.addField("retpath", returnPath)
    }
}
