/*
 * Fills a FormRequestBuilder for the phone validate path with the track id and the phone number to
 * check.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class PhoneBody(
    private val trackId: String,
    private val phoneNumber: String
) : (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/phone/validate/")
        builder.addField("track_id", trackId)
        builder.addField("phone_number", phoneNumber)
    }
}
