/*
 * Sets the magic-link status path and posts only the track id as a form field.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class MagicLinkStatusRequest(private val trackId: String) : (FormRequestBuilder) -> Unit {
    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/mobile/magic_link/status/")
        builder.addField("track_id", trackId)
    }
}
