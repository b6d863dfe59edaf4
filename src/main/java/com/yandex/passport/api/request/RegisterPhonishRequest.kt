/*
 * Registers with only a track id: it sets the phonish registration path and one form field, with
 * no extraParams or headers.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class RegisterPhonishRequest(
    private val trackId: String
) : (FormRequestBuilder) -> Unit {
    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/mobile/register/phonish")
        builder.addField("track_id", trackId)
    }
}
