/*
 * Fills a FormRequestBuilder for the track check path with only the track id and no authorization
 * header.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class TrackCheckRequest(
    private val trackId: String
) : (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/track/check/")
        builder.addField("track_id", trackId)
    }
}
