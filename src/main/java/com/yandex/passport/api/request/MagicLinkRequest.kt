/*
 * Fills a form request for the mobile magic link endpoint, and the track id is its only field.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class MagicLinkRequest(
    private val trackId: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(block: FormRequestBuilder) {
        block.addPath("/1/bundle/mobile/auth/magic_link/")
        block.addField("track_id", trackId)
    }
}
