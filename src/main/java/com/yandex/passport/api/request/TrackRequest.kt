/*
 * Fills a builder for the track call with the track type, the caller's params and the scenario as
 * form fields, added in that order and without any header.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class TrackRequest(
        val trackType: String,
        val params: Map<String, String>,
        val scenario: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(formBuilder: FormRequestBuilder) {
        formBuilder.addPath("/1/track/")
        formBuilder.addField("track_type", trackType)
        formBuilder.addFields(params)
        formBuilder.addField("scenario", scenario)
    }
}
